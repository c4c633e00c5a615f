// Stand-in for gRPC's SynchronizationContext (not served here): queued tasks run in order when drained.
package io.grpc;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class SynchronizationContext implements Executor {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    @Override
    public void execute(Runnable task) {
        queue.add(task);
    }

    public void drain() {
        Runnable task;
        while ((task = queue.poll()) != null) task.run();
    }
}
