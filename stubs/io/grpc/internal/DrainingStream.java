// Stand-in for a gRPC stream that drains its context unless closed (not served here).
package io.grpc.internal;

import io.grpc.SynchronizationContext;

public final class DrainingStream {
    public final SynchronizationContext syncContext;
    public boolean closed;

    public DrainingStream(SynchronizationContext syncContext) {
        this.syncContext = syncContext;
    }
}
