// Stand-in for Material's MaterialAlertDialogBuilder (not served here).
package A4;

import android.content.Context;

import e.b_2;

public class j_2 {
    public final b_2 c;

    public j_2(Context context) {
        this.c = new b_2(context);
    }

    public e.f e() {
        return new e.f(c);
    }
}
