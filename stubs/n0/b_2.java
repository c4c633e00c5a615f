// Stand-in for androidx.sqlite's framework database wrapper.
package n0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class b_2 {
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase database) {
        a = database;
    }

    public void c() {
        a.beginTransaction();
    }

    public void a0() {
        a.setTransactionSuccessful();
    }

    public void t() {
        a.endTransaction();
    }

    public boolean V() {
        return a.inTransaction();
    }

    public h_2 d(String sql) {
        return new h_2(a.compileStatement(sql));
    }

    public Cursor e(U3.u_2 query) {
        return a.rawQuery(query.a, null);
    }
}
