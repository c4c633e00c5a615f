// Stand-in for Room's RoomDatabase (not served here): open helper, close lock and queries.
package androidx.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RoomDatabase {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final FrameworkSQLiteOpenHelper openHelper;

    public RoomDatabase(FrameworkSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public FrameworkSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public boolean isOpen() {
        return openHelper.database != null && openHelper.database.delegate.isOpen();
    }

    public Cursor query(SimpleSQLiteQuery query, CancellationSignal signal) {
        // signal is ignored here, unlike Room, which passes it on to the query.
        return getOpenHelper().getWritableDatabase().query(query);
    }
}
