// Stand-in for Firestore's direct executor (not served here): runs each task on the calling thread.
package runner;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
