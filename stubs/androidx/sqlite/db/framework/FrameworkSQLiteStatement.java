// Stand-in for androidx.sqlite's FrameworkSQLiteStatement (not served here).
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public final class FrameworkSQLiteStatement {
    public final SQLiteStatement delegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    // Runs an UPDATE or DELETE; gives the rows it changed.
    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }
}
