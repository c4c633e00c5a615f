// Stand-in for Material's TextInputLayout (not served here): holds the end compound layout.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndCompoundLayout endLayout;

    public TextInputLayout(Context context) {
        super(context);
        endLayout = new EndCompoundLayout(context);
        addView(endLayout.endIconView);
    }
}
