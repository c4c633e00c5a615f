// Stand-in for DefaultItemAnimator's ChangeInfo: the old and the new holder of one item.
package h0;

public final class f {
    public final T_2 a;
    public final T_2 b;

    public f(T_2 oldHolder, T_2 newHolder) {
        a = oldHolder;
        b = newHolder;
    }
}
