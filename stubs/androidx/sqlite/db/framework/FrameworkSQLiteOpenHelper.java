// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (not served here): opens the database file on first use.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class FrameworkSQLiteOpenHelper {
    public final File file;
    public FrameworkSQLiteDatabase database; // the open database, once opened

    public FrameworkSQLiteOpenHelper(File file) {
        this.file = file;
    }

    public synchronized FrameworkSQLiteDatabase getWritableDatabase() {
        if (database == null || !database.delegate.isOpen()) {
            // Opens the file directly, with no create or upgrade callbacks, unlike
            // androidx.sqlite's open helper.
            database = new FrameworkSQLiteDatabase(SQLiteDatabase.openOrCreateDatabase(file, null));
        }
        return database;
    }
}
