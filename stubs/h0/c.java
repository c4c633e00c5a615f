// Stand-in for DefaultItemAnimator's removal-end listener.
package h0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class c extends AnimatorListenerAdapter {
    private final h_2 a;
    private final T_2 b;
    private final ViewPropertyAnimator c;
    private final View d;

    public c(h_2 animator, T_2 holder, ViewPropertyAnimator animation, View view) {
        a = animator;
        b = holder;
        c = animation;
        d = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        c.setListener(null);
        d.setAlpha(1f);
        a.q.remove(b);
    }
}
