// Stand-in for androidx.sqlite's SimpleSQLiteQuery (not served here).
package androidx.sqlite.db;

public final class SimpleSQLiteQuery {
    private final String query;

    public SimpleSQLiteQuery(String query) {
        this.query = query;
    }

    public String getSql() {
        return query;
    }
}
