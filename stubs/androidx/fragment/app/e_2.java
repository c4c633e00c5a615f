// Stand-in for AndroidX fragments' animation-end step: ends the view transition, completes the effect.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public final class e_2 {
    public final ViewGroup b;
    public final View c;
    public final d_2 d;

    public e_2(ViewGroup container, View view, d_2 effect) {
        b = container;
        c = view;
        d = effect;
    }
}
