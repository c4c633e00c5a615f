/*
 * Runnable whose only job, for kind 7, is to stop MainActivity's loading shimmer animation and
 * hide its view; any other kind does nothing.
 */
package tasks;

import android.animation.ValueAnimator;
import android.view.View;

import com.renmerel.weatherapp.MainActivity;

/**
 * Posted from MainActivity.onCreate; kind 7 ends the loading state: the shimmer stops and its
 * container is hidden.
 */
public final class DelayedRefresh implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public DelayedRefresh(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 7) {
            // Reads the shimmer's animator straight from its fields; it can be null, which the
            // next check guards against.
            ValueAnimator shimmerAnimator = activity.loadingShimmer.mShimmerDrawable.mValueAnimator;
            // Cancels only a running animator; the view is hidden whether or not the animation was
            // running.
            if (shimmerAnimator != null && shimmerAnimator.isStarted()) {
                shimmerAnimator.cancel();
            }
            // Touches a view, so this must run on the UI thread.
            activity.loadingShimmer.setVisibility(View.GONE);
        }
    }
}
