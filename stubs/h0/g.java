// Stand-in for DefaultItemAnimator's MoveInfo: a holder whose view is offset from its new place.
package h0;

public final class g {
    public final T_2 a;

    public g(T_2 holder) {
        a = holder;
    }
}
