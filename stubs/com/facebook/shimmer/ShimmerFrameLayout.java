// Stand-in for Facebook Shimmer's ShimmerFrameLayout (not served here): draws its shimmer over its children.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import O0.g;

public class ShimmerFrameLayout extends FrameLayout {
    public final g b = new g();

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        b.setCallback(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        b.setBounds(0, 0, w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        b.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == b;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        b.e.cancel();
    }
}
