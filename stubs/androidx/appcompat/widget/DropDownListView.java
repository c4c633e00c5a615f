// Stand-in for AppCompat's DropDownListView (not served here): drawable state waits while a hover is being resolved.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    public Runnable mResolveHoverRunnable; // pending hover resolution

    public DropDownListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (mResolveHoverRunnable == null) super.drawableStateChanged();
    }
}
