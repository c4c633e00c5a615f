// Stand-in for Material's EndCompoundLayout (not served here): the end icon button.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.ImageButton;

public final class EndCompoundLayout {
    public final ImageButton endIconView;

    public EndCompoundLayout(Context context) {
        endIconView = new ImageButton(context);
    }
}
