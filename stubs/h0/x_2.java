// Stand-in for AndroidX RecyclerView's Adapter (not served here).
package h0;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class x_2 {
    /** Tells the views showing this adapter that its data changed. */
    public static final class Observable {
        public final ArrayList<Runnable> observers = new ArrayList<>();

        public void b() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    public final Observable a = new Observable();

    public abstract int a();

    public abstract void c(T_2 holder, int position);

    public abstract T_2 d(ViewGroup parent);
}
