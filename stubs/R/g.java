// Stand-in for AppCompat's ListViewAutoScrollHelper.
package R;

import android.view.View;
import android.widget.ListView;

public class g {
    public final a_2 a = new a_2();
    public final View c;
    public final ListView z;
    public boolean v; // timing needs a reset
    public boolean w; // the target needs a cancel event
    public boolean x; // animating

    public g(ListView list) {
        c = list;
        z = list;
    }

    public boolean e() {
        int direction = Integer.signum(a.d);
        return direction != 0 && z.canScrollList(direction);
    }
}
