// Stand-in for RecyclerView's StaggeredGridLayoutManager (not served here): its check for gaps between spans.
package androidx.recyclerview.widget;

import android.view.View;

public class StaggeredGridLayoutManager {
    public View mRecyclerView; // the list it lays out
    public boolean mGapsPending; // a scroll left spans uneven

    // Lays the list out again when spans were left uneven; true if it did.
    public boolean checkForGaps() {
        if (mRecyclerView == null || !mGapsPending) return false;
        mGapsPending = false;
        mRecyclerView.requestLayout();
        return true;
    }
}
