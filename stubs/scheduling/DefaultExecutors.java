// Stand-in for Firestore's executors (not served here).
package scheduling;

import runner.InlineExecutor;

public final class DefaultExecutors {
    public static final InlineExecutor direct = new InlineExecutor();

    private DefaultExecutors() {
    }
}
