// Stand-in for AndroidX RecyclerView's ViewHolder under its second name: the same class.
package recycler;

import android.view.View;

public abstract class RecyclerViewHolder extends h0.T_2 {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
