// Stand-in for Material's DropdownMenuEndIconDelegate (not served here).
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.weather.MultiClickListener;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView autoCompleteTextView, View endIconView) {
        this.autoCompleteTextView = autoCompleteTextView;
        endIconView.setOnClickListener(new MultiClickListener(this, 3));
    }

    // Shows the dropdown, or hides it when it is showing.
    public void showHideDropdown() {
        if (autoCompleteTextView.isPopupShowing()) autoCompleteTextView.dismissDropDown();
        else autoCompleteTextView.showDropDown();
    }
}
