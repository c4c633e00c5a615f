// Stand-in for gRPC's Rescheduler: runs its task once the deadline has passed.
package n3;

import java.util.concurrent.ScheduledFuture;

public final class q1_2 {
    public final Runnable a;
    public final l3.t_2 h;
    public ScheduledFuture<?> k; // scheduled wake-up

    public q1_2(Runnable task, l3.t_2 deadline) {
        a = task;
        h = deadline;
    }

    public void e() {
        a.run();
    }

    public void n() {
        if (k != null) k.cancel(false);
        k = null;
    }
}
