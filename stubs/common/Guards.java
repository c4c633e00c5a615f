// Stand-in for Play services' argument checks (Preconditions; not served here).
package common;

public final class Guards {
    private Guards() {
    }

    public static <T> T notNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
