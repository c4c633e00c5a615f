// Stand-in for AppCompat's ActionMenuPresenter (not served here): the overflow menu.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.PopupMenu;

public class ActionMenuPresenter {
    public final PopupMenu mOverflowPopup;

    public ActionMenuPresenter(View overflowButton) {
        mOverflowPopup = new PopupMenu(overflowButton.getContext(), overflowButton);
    }

    // Shows the overflow menu when it has something to show.
    public boolean showOverflowMenu() {
        if (!mOverflowPopup.getMenu().hasVisibleItems()) return false;
        mOverflowPopup.show();
        return true;
    }
}
