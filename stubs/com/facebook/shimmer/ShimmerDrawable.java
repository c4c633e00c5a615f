// Stand-in for Facebook Shimmer's ShimmerDrawable (not served here): a light band its animator sweeps across.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {
    public final ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint();

    public ShimmerDrawable() {
        paint.setColor(0x4DFFFFFF);
        mValueAnimator.setDuration(1000);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.addUpdateListener(animation -> invalidateSelf());
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mValueAnimator.isStarted()) {
            return;
        }
        Rect r = getBounds();
        float band = r.width() / 3f;
        float x = r.left - band + (r.width() + band) * mValueAnimator.getAnimatedFraction();
        // This stub fills a flat band in one fixed colour, unlike Shimmer, which paints a gradient
        // shader built from its Shimmer settings.
        canvas.drawRect(x, r.top, x + band, r.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
