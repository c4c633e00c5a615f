// Stand-in for gRPC's ManagedChannelImpl (not served here): its context, idle timer and shutdown.
package io.grpc.internal;

import io.grpc.Status;
import io.grpc.SynchronizationContext;

public class ManagedChannelImpl {
    public static final Status SUBCHANNEL_SHUTDOWN_STATUS = Status.UNAVAILABLE.withDescription("Subchannel shutdown invoked");

    public final SynchronizationContext syncContext = new SynchronizationContext();
    public final Rescheduler idleTimer;
    public boolean idleTimerArmed;
    public boolean shutdown;

    public ManagedChannelImpl(Rescheduler idleTimer) {
        this.idleTimer = idleTimer;
    }

    /**
     * gRPC's shutdown does nothing on a second call and works through the sync context.
     */
    public void shutdown() {
        shutdown = true;
        idleTimerArmed = false;
        idleTimer.cancel();
    }
}
