// Stand-in for Material's PasswordToggleEndIconDelegate (not served here).
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.weather.MultiClickListener;

public class PasswordToggleEndIconDelegate {
    public EditText editText;
    public final View endIconView;

    public PasswordToggleEndIconDelegate(EditText editText, View endIconView) {
        this.editText = editText;
        this.endIconView = endIconView;
        endIconView.setOnClickListener(new MultiClickListener(this, 4));
    }

    // The icon shows selected while the password is visible.
    public void refreshIconState() {
        // The visible-password state is shown as selected, where Material shows it as checked on
        // its checkable icon.
        endIconView.setSelected(editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
