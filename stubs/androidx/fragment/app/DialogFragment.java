// Stand-in for AndroidX's DialogFragment (not served here): its dismiss listener and dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Extends nothing here, unlike AndroidX's, which extends Fragment.
 */
public class DialogFragment {
    public DialogInterface.OnDismissListener mOnDismissListener;
    public Dialog mDialog;
}
