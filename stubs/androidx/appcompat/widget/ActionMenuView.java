// Stand-in for AppCompat's ActionMenuView: holds its menu presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public j.l_2 C;

    public ActionMenuView(Context context) {
        super(context);
    }
}
