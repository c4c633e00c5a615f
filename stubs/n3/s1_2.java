// Stand-in for gRPC's SynchronizationContext: queued tasks run in order when drained.
package n3;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class s1_2 implements Executor {
    public final ConcurrentLinkedQueue<Runnable> a = new ConcurrentLinkedQueue<>();

    @Override
    public void execute(Runnable task) {
        a.add(task);
    }

    public void d() {
        Runnable task;
        while ((task = a.poll()) != null) task.run();
    }
}
