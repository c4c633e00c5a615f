// Stand-in for AndroidX ViewDragHelper: settling a captured view.
package V;

import android.view.View;
import android.widget.OverScroller;

public final class e_2 {
    public int a; // drag state: 0 idle, 1 dragging, 2 settling
    public final OverScroller b;
    public View c; // captured view

    public e_2(View view) {
        c = view;
        b = new OverScroller(view.getContext());
    }

    // One settling step: moves the view to the scroller's place; false once settled.
    public boolean f() {
        if (a != 2) return false;
        boolean more = b.computeScrollOffset();
        c.offsetTopAndBottom(b.getCurrY() - c.getTop());
        if (!more) n(0);
        return more;
    }

    public void n(int state) {
        a = state;
    }
}
