// Stand-in for Material's DropdownMenuEndIconDelegate.
package n2;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.weather.MultiClickListener;

public class j_2 {
    public final AutoCompleteTextView a;

    public j_2(AutoCompleteTextView view, View icon) {
        a = view;
        icon.setOnClickListener(new MultiClickListener(this, 3));
    }

    // Shows the dropdown, or hides it when it is showing.
    public void u() {
        if (a.isPopupShowing()) a.dismissDropDown();
        else a.showDropDown();
    }
}
