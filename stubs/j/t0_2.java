// Stand-in for AppCompat's DropDownListView: drawable state waits while a hover is being resolved.
package j;

import android.content.Context;
import android.widget.ListView;

public class t0_2 extends ListView {
    public Runnable u; // pending hover resolution

    public t0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (u == null) super.drawableStateChanged();
    }
}
