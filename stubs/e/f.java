// Stand-in for AppCompat's AlertDialog (not served here): a dialog showing the builder's view.
package e;

public class f extends dialog.AppDialog {
    public f(b_2 params) {
        super(params.a);
        if (params.i != null) {
            setContentView(params.i);
        }
    }
}
