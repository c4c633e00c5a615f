// Stand-in for AppCompat's AlertController.AlertParams (not served here): what the dialog builder collects.
package e;

import android.content.Context;
import android.view.View;

public final class b_2 {
    public final Context a;
    public View i;

    public b_2(Context context) {
        this.a = context;
    }
}
