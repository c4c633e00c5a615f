// Stand-in for Room's InvalidationTracker.
package i0;

import java.util.concurrent.atomic.AtomicBoolean;

public class f {
    public final r_2 a;
    public final AtomicBoolean e = new AtomicBoolean(false); // a refresh is pending
    public n0.h_2 g; // resets the invalidated flags
    public final g_2<Object, e_2> i = new g_2<>();

    public f(r_2 database) {
        a = database;
    }

    // Ready to check: the database is open; the first check sets up the modification log.
    public boolean a() {
        if (!a.k()) return false;
        if (g == null) {
            n0.b_2 db = a.h().G();
            db.a.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                    + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            g = db.d("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return true;
    }
}
