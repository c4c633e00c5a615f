// Stand-in for androidx.sqlite's SimpleSQLiteQuery.
package U3;

public final class u_2 {
    public final String a;

    public u_2(String sql) {
        a = sql;
    }
}
