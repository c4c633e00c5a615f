// Stand-in for AppCompat's AlertDialog and its Builder (not served here): a dialog showing the builder's view.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends AppCompatDialog {
    AlertDialog(Context context, View view) {
        super(context);
        if (view != null) {
            // The view fills the whole dialog here, without AppCompat's title and button frame.
            setContentView(view);
        }
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(context, view);
        }
    }
}
