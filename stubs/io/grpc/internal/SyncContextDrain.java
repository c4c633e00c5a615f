// Stand-in for a gRPC wrapper that drains its synchronization context (not served here).
package io.grpc.internal;

import io.grpc.SynchronizationContext;

public final class SyncContextDrain {
    public final SynchronizationContext syncContext;

    public SyncContextDrain(SynchronizationContext syncContext) {
        this.syncContext = syncContext;
    }
}
