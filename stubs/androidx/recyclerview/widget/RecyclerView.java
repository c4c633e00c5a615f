// Stand-in for AndroidX RecyclerView (not served here): shows one created and bound view per adapter item;
// a horizontal list lays each row at its own size and scrolls sideways under a drag.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import h0.T_2;
import h0.x_2;

public class RecyclerView extends LinearLayout {
    public h0.B_2 R_3;
    public boolean s0;
    private x_2 adapter;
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

    public void setAdapter(x_2 newAdapter) {
        if (adapter != null) {
            adapter.a.observers.remove(rebind);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.a.observers.add(rebind);
        }
        bindRows();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (getOrientation() != HORIZONTAL) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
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
        for (int i = 0; adapter != null && i < adapter.a(); i++) {
            T_2 holder = adapter.d(this);
            adapter.c(holder, i);
            addView(holder.a);
        }
    }
}
