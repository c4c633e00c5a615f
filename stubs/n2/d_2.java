// Stand-in for Material's ClearTextEndIconDelegate.
package n2;

import android.view.View;
import android.widget.EditText;

import app.weather.MultiClickListener;

public class d_2 {
    public EditText i;
    public final View b; // end icon

    public d_2(EditText editText, View icon) {
        i = editText;
        b = icon;
        icon.setOnClickListener(new MultiClickListener(this, 2));
    }

    // Shows the clear icon only while there is text to clear.
    public void q() {
        b.setVisibility(i != null && i.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
