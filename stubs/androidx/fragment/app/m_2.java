// Stand-in for AndroidX DialogFragment: its dismiss listener and dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class m_2 {
    public DialogInterface.OnDismissListener f0;
    public Dialog n0;
}
