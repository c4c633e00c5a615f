// Stand-in for the end of a fragment view's animation in AndroidX's special effects (not served here): ends
// the view's transition in its container and completes the effect.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public final class AnimationEnd {
    public final ViewGroup container;
    public final View viewToAnimate;
    public final SpecialEffectsInfo animationInfo;

    public AnimationEnd(ViewGroup container, View viewToAnimate, SpecialEffectsInfo animationInfo) {
        this.container = container;
        this.viewToAnimate = viewToAnimate;
        this.animationInfo = animationInfo;
    }
}
