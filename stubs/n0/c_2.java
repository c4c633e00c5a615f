// Stand-in for androidx.sqlite's framework open helper: opens the database file on first use.
package n0;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class c_2 {
    public final File a;
    public b_2 b; // the open database, once opened

    public c_2(File file) {
        a = file;
    }

    public synchronized b_2 G() {
        if (b == null || !b.a.isOpen()) b = new b_2(SQLiteDatabase.openOrCreateDatabase(a, null));
        return b;
    }
}
