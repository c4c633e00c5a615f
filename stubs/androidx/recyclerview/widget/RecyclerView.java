// Stand-in for AndroidX RecyclerView (not served here): shows one created and bound view per adapter item;
// a horizontal list lays each row at its own size and scrolls sideways under a drag.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Extends LinearLayout and keeps every row as a child, unlike AndroidX's, which extends ViewGroup
 * and recycles rows through its layout manager.
 */
public class RecyclerView extends LinearLayout {
    /** The rows' data: makes and fills one holder per item. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<Runnable> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** Tells the views showing this adapter that its data changed. */
        public final void notifyDataSetChanged() {
            // Rebuilds every row at once here, where AndroidX's only marks the data changed and
            // requests a layout.
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    /** One row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Animation durations in ms. */
    public static class ItemAnimator {
        private long addDuration = 120;
        private long removeDuration = 120;
        private long moveDuration = 250;
        private long changeDuration = 250;

        public long getAddDuration() {
            return addDuration;
        }

        public long getRemoveDuration() {
            return removeDuration;
        }

        public long getMoveDuration() {
            return moveDuration;
        }

        public void setMoveDuration(long moveDuration) {
            this.moveDuration = moveDuration;
        }

        public long getChangeDuration() {
            return changeDuration;
        }
    }

    public ItemAnimator mItemAnimator;
    public boolean mPostedAnimatorRunner;
    private Adapter adapter;
    private final Runnable rebind = this::bindRows;
    private int contentWidth;
    private float lastX;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observers.remove(rebind);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observers.add(rebind);
        }
        bindRows();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (getOrientation() != HORIZONTAL) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        // Only horizontal lists measure rows unbounded and scroll here, and vertical ones never
        // scroll, unlike AndroidX's.
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
        contentWidth = getMeasuredWidth();
        setMeasuredDimension(resolveSize(contentWidth, widthSpec), getMeasuredHeight());
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return Math.max(contentWidth, getWidth());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, computeHorizontalScrollRange() - getWidth())), y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getOrientation() != HORIZONTAL) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            scrollBy(Math.round(lastX - event.getX()), 0);
        }
        lastX = event.getX();
        return true;
    }

    private void bindRows() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // viewType is always 0 here, because getItemViewType is never asked, unlike
            // AndroidX's.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }
}
