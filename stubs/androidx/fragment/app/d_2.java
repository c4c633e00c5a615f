// Stand-in for AndroidX fragments' special-effect completion of an operation.
package androidx.fragment.app;

public final class d_2 {
    public Runnable a; // runs once, when the effect completes

    public d_2(Runnable onComplete) {
        a = onComplete;
    }

    public void d() {
        Runnable done = a;
        a = null;
        if (done != null) done.run();
    }
}
