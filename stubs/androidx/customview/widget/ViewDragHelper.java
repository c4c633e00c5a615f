// Stand-in for AndroidX's ViewDragHelper (not served here): settling a captured view.
package androidx.customview.widget;

import android.view.View;
import android.widget.OverScroller;

public final class ViewDragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    public int mDragState;
    public final OverScroller mScroller;
    public View mCapturedView;

    public ViewDragHelper(View view) {
        mCapturedView = view;
        mScroller = new OverScroller(view.getContext());
    }

    // One settling step: moves the view to the scroller's place; false once settled.
    public boolean continueSettling() {
        if (mDragState != STATE_SETTLING) return false;
        boolean more = mScroller.computeScrollOffset();
        // Only the vertical offset moves here, while AndroidX's continueSettling takes a
        // deferCallbacks flag and moves both axes.
        mCapturedView.offsetTopAndBottom(mScroller.getCurrY() - mCapturedView.getTop());
        if (!more) setDragState(STATE_IDLE);
        return more;
    }

    public void setDragState(int state) {
        mDragState = state;
    }
}
