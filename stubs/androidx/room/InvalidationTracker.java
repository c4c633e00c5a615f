// Stand-in for Room's InvalidationTracker (not served here).
package androidx.room;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationTracker {
    /** Told the ids of the tables that changed. */
    public interface ObserverWrapper {
        void notifyByTableInvalidStatus(Set<Integer> invalidatedTablesIds);
    }

    public final RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public FrameworkSQLiteStatement cleanupStatement; // resets the invalidated flags
    public final SafeIterableMap<Object, ObserverWrapper> observerMap = new SafeIterableMap<>();

    public InvalidationTracker(RoomDatabase database) {
        this.database = database;
    }

    // Ready to check: the database is open; the first check sets up the modification log.
    public boolean ensureInitialization() {
        if (!database.isOpen()) return false;
        if (cleanupStatement == null) {
            FrameworkSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            db.delegate.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                    + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return true;
    }
}
