// Stand-in for Material's ClearTextEndIconDelegate (not served here).
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

import app.weather.MultiClickListener;

public class ClearTextEndIconDelegate {
    public EditText editText;
    public final View endIconView;

    public ClearTextEndIconDelegate(EditText editText, View endIconView) {
        this.editText = editText;
        this.endIconView = endIconView;
        endIconView.setOnClickListener(new MultiClickListener(this, 2));
    }

    // Shows the clear icon only while there is text to clear.
    public void refreshIconState() {
        // Only the text length is checked; Material's delegate also requires the field or the icon
        // to have focus.
        endIconView.setVisibility(editText != null && editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
