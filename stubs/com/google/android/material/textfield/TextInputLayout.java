// Stand-in for Material's TextInputLayout: holds the end compound layout.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final n2.o_2 c_2;

    public TextInputLayout(Context context) {
        super(context);
        c_2 = new n2.o_2(context);
        addView(c_2.p);
    }
}
