// Stand-in for AndroidX FragmentManager: runs its pending actions.
package androidx.fragment.app;

import java.util.ArrayList;

public class H_2 {
    public final ArrayList<Runnable> a = new ArrayList<>();

    // Runs the queued actions, including ones they queue; true if any ran.
    public boolean y(boolean allowStateLoss) {
        boolean ran = false;
        while (!a.isEmpty()) {
            a.remove(0).run();
            ran = true;
        }
        return ran;
    }
}
