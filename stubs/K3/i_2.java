// Stand-in for Kotlin's Intrinsics (checkNotNullExpressionValue).
package K3;

public final class i_2 {
    public static void d(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
