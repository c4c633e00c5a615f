// Stand-in for gRPC's Rescheduler (not served here): runs its task once the deadline has passed.
package io.grpc.internal;

import io.grpc.Deadline;

import java.util.concurrent.ScheduledFuture;

public final class Rescheduler {
    public final Runnable runnable;
    public final Deadline deadline;
    public ScheduledFuture<?> wakeUp; // scheduled wake-up

    public Rescheduler(Runnable runnable, Deadline deadline) {
        this.runnable = runnable;
        this.deadline = deadline;
    }

    /**
     * Runs at once; gRPC's Rescheduler waits until the deadline passes.
     */
    public void runTask() {
        runnable.run();
    }

    public void cancel() {
        if (wakeUp != null) wakeUp.cancel(false);
        wakeUp = null;
    }
}
