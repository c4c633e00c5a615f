// Stand-in for Material's EndCompoundLayout: the end icon button.
package n2;

import android.content.Context;
import android.widget.ImageButton;

public final class o_2 {
    public final ImageButton p;

    public o_2(Context context) {
        p = new ImageButton(context);
    }
}
