// Stand-in for AndroidX RecyclerView's ViewHolder (not served here).
package h0;

import android.view.View;

public abstract class T_2 {
    public final View a;

    public T_2(View itemView) {
        this.a = itemView;
    }
}
