// Stand-in for Kotlin's one-argument function type (Function1).
package J3;

public interface l_2 {
    Object invoke(Object arg);
}
