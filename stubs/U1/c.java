// Stand-in for Material's BottomSheetBehavior state-settling tracker.
package U1;

import android.view.View;

import app.weather.DispatchRunnable;

public final class c {
    public final View a; // the sheet
    public boolean b; // the settle step is posted
    public int c; // state to settle into
    public final Object e; // the behavior

    public c(Object behavior, View sheet) {
        e = behavior;
        a = sheet;
    }

    public void b(int state) {
        c = state;
        if (!b) {
            b = true;
            a.postOnAnimation(new DispatchRunnable(this, 3));
        }
    }
}
