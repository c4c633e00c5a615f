// Stand-in for RecyclerView's StaggeredGridLayoutManager: its check for gaps between spans.
package androidx.recyclerview.widget;

import android.view.View;

public class StaggeredGridLayoutManager {
    public View a; // the list it lays out
    public boolean b; // a scroll left spans uneven

    // Lays the list out again when spans were left uneven; true if it did.
    public boolean D0() {
        if (a == null || !b) return false;
        b = false;
        a.requestLayout();
        return true;
    }
}
