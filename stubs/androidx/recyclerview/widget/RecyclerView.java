// Stand-in for AndroidX RecyclerView (not served here): shows one created and bound view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import h0.T_2;
import h0.x_2;

public class RecyclerView extends LinearLayout {
    public h0.B_2 R_3;
    public boolean s0;
    private x_2 adapter;
    private final Runnable rebind = this::bindRows;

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

    private void bindRows() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.a(); i++) {
            T_2 holder = adapter.d(this);
            adapter.c(holder, i);
            addView(holder.a);
        }
    }
}
