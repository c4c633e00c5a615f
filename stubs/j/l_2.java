// Stand-in for AppCompat's ActionMenuPresenter: the overflow menu.
package j;

import android.view.View;
import android.widget.PopupMenu;

public class l_2 {
    public final PopupMenu a;

    public l_2(View overflowButton) {
        a = new PopupMenu(overflowButton.getContext(), overflowButton);
    }

    // Shows the overflow menu when it has something to show.
    public boolean o() {
        if (!a.getMenu().hasVisibleItems()) return false;
        a.show();
        return true;
    }
}
