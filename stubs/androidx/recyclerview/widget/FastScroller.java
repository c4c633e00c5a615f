// Stand-in for RecyclerView's FastScroller (not served here): its show/hide animation state.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class FastScroller {
    public static final int ANIMATION_STATE_OUT = 0;
    public static final int ANIMATION_STATE_FADING_IN = 1;
    public static final int ANIMATION_STATE_IN = 2;
    public static final int ANIMATION_STATE_FADING_OUT = 3;

    public int mAnimationState = ANIMATION_STATE_OUT;
    public final ValueAnimator mShowHideAnimator = ValueAnimator.ofFloat(0f, 1f);
}
