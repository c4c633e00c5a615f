// Stand-in for Kotlin's set-builder finisher (build()).
package z4;

public final class c {
    public static <E> y3.i_2<E> a(y3.i_2<E> builder) {
        builder.b = true;
        return builder;
    }
}
