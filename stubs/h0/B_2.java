// Stand-in for RecyclerView's ItemAnimator: animation durations in ms.
package h0;

public class B_2 {
    public long c = 120; // add
    public long d = 120; // remove
    public long e = 250; // move
    public long f = 250; // change
}
