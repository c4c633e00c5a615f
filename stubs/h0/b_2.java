// Stand-in for DefaultItemAnimator's batch runner: kind 0 moves, 1 changes, 2 additions.
package h0;

import android.view.View;

import java.util.ArrayList;

public final class b_2 implements Runnable {
    private final h_2 a;
    private final ArrayList b;
    private final int c;

    public b_2(h_2 animator, ArrayList batch, int kind) {
        a = animator;
        b = batch;
        c = kind;
    }

    @Override
    public void run() {
        for (Object item : b) {
            if (c == 0) {
                ((g) item).a.a.animate().translationX(0f).translationY(0f).setDuration(a.e).start();
            } else if (c == 1) {
                fade(((f) item).a, 0f, a.f);
                fade(((f) item).b, 1f, a.f);
            } else {
                fade((T_2) item, 1f, a.c);
            }
        }
        (c == 0 ? a.m : c == 1 ? a.n : a.l).removeIf(batch -> batch == b);
        b.clear();
    }

    private static void fade(T_2 holder, float alpha, long duration) {
        if (holder != null) holder.a.animate().alpha(alpha).setDuration(duration).start();
    }
}
