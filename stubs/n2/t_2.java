// Stand-in for Material's PasswordToggleEndIconDelegate.
package n2;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.weather.MultiClickListener;

public class t_2 {
    public EditText f;
    public final View b; // end icon

    public t_2(EditText textView, View icon) {
        f = textView;
        b = icon;
        icon.setOnClickListener(new MultiClickListener(this, 4));
    }

    // The icon shows selected while the password is visible.
    public void q() {
        b.setSelected(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
