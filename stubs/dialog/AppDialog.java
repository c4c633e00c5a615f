// Stand-in for AppCompat's AppCompatDialog (not served here): a platform Dialog.
package dialog;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
