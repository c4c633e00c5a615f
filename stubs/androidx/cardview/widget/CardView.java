// Stand-in for AndroidX CardView (not served here): a frame whose card colour is its background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        // A flat colour; AndroidX keeps the rounded corners.
        setBackground(new ColorDrawable(color));
    }
}
