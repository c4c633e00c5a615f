// Stand-in for androidx.sqlite's framework statement.
package n0;

import android.database.sqlite.SQLiteStatement;

public final class h_2 {
    public final SQLiteStatement a;

    public h_2(SQLiteStatement statement) {
        a = statement;
    }

    // Runs an UPDATE or DELETE; gives the rows it changed.
    public int c() {
        return a.executeUpdateDelete();
    }
}
