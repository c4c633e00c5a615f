// Stand-in for AndroidX fragments' SpecialEffectsInfo (not served here): completes an operation's effect once.
package androidx.fragment.app;

public final class SpecialEffectsInfo {
    public Runnable mOnComplete; // runs once, when the effect completes

    public SpecialEffectsInfo(Runnable onComplete) {
        mOnComplete = onComplete;
    }

    public void completeSpecialEffect() {
        Runnable done = mOnComplete;
        mOnComplete = null;
        if (done != null) done.run();
    }
}
