// Stand-in for AndroidX's ListViewAutoScrollHelper (not served here): auto-scrolls a list.
package androidx.core.widget;

import android.widget.ListView;

/**
 * Its constructor passes no target view up to AutoScrollHelper, unlike AndroidX's, which hands the
 * list to the base class.
 */
public class ListViewAutoScrollHelper extends AutoScrollHelper {
    public final ListView mTarget;

    public ListViewAutoScrollHelper(ListView target) {
        mTarget = target;
    }

    @Override
    public boolean shouldAnimate() {
        int direction = Integer.signum(mScroller.mTargetVelocityY);
        return direction != 0 && mTarget.canScrollList(direction);
    }
}
