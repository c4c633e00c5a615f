// Stand-in for Facebook Shimmer's ShimmerFrameLayout (not served here): draws its shimmer over its children.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;


public class ShimmerFrameLayout extends FrameLayout {
    public final ShimmerDrawable mShimmerDrawable = new ShimmerDrawable();

    /**
     * No shimmer attributes are read from XML, and nothing here starts the animator when the view
     * is attached, as Shimmer's layout does by default.
     */
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mShimmerDrawable.setCallback(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        mShimmerDrawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mShimmerDrawable.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == mShimmerDrawable;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mShimmerDrawable.mValueAnimator.cancel();
    }
}
