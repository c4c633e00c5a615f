// Stand-in for Room's RoomDatabase: open helper, close lock and queries.
package i0;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class r_2 {
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    private final n0.c_2 b;

    public r_2(n0.c_2 openHelper) {
        b = openHelper;
    }

    public n0.c_2 h() {
        return b;
    }

    public boolean k() {
        return b.b != null && b.b.a.isOpen();
    }

    public Cursor n(U3.u_2 query, CancellationSignal signal) {
        return h().G().e(query);
    }
}
