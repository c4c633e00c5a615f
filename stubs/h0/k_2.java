// Stand-in for RecyclerView's FastScroller: its show/hide animation state.
package h0;

import android.animation.ValueAnimator;

public class k_2 {
    public int A; // 0 hidden, 1 fading in, 2 shown, 3 fading out
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);
}
