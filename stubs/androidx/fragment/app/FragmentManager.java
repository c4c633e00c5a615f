// Stand-in for AndroidX's FragmentManager (not served here): runs its pending actions.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Runnable> mPendingActions = new ArrayList<>();

    // Runs the queued actions, including ones they queue; true if any ran.
    public boolean execPendingActions(boolean allowStateLoss) {
        // allowStateLoss is ignored here, while AndroidX's uses it for its saved-state check.
        boolean ran = false;
        while (!mPendingActions.isEmpty()) {
            mPendingActions.remove(0).run();
            ran = true;
        }
        return ran;
    }
}
