// Stand-in for AndroidX's AutoScrollHelper (not served here): the state its scroll animation runs on.
package androidx.core.widget;

public abstract class AutoScrollHelper {
    /** The scroll's timing: ramps up, then down once a stop time is set. */
    public static final class ClampedScroller {
        public int mRampUpDuration = 500;
        public int mTargetVelocityY; // scroll direction and speed: pixels per ms
        public long mStartTime;
        public long mDeltaTime; // time of the last delta
        public long mStopTime = -1; // time the ramp-down began, or -1
        public float mStopValue; // value when the ramp-down began
        public int mEffectiveRampDown = 500;

        // Interpolation: rises 0 to 0.5 over the ramp-up, then from 1 - mStopValue to 1 over the ramp-down.
        public float getValueAt(long now) {
            if (now < mStartTime) return 0f;
            if (mStopTime < 0 || now < mStopTime) return 0.5f * Math.min(1f, (now - mStartTime) / (float) mRampUpDuration);
            return 1f - mStopValue + mStopValue * Math.min(1f, (now - mStopTime) / (float) mEffectiveRampDown);
        }
    }

    public final ClampedScroller mScroller = new ClampedScroller();
    public boolean mNeedsReset; // timing needs a reset
    public boolean mNeedsCancel; // the target needs a cancel event
    public boolean mAnimating;

    public abstract boolean shouldAnimate();
}
