// Stand-in for gRPC's InternalSubchannel (not served here): its transports and shutdown.
package io.grpc.internal;

import io.grpc.Status;

import java.util.concurrent.Executor;

public class InternalSubchannel {
    public final Executor syncContext;
    public ManagedClientTransport pendingTransport; // transport being connected
    public ManagedClientTransport activeTransport; // ready transport
    public Status shutdownReason;

    public InternalSubchannel(Executor syncContext) {
        this.syncContext = syncContext;
    }

    // Requests a connection unless one exists or it is shut down.
    public void obtainActiveTransport() {
        if (shutdownReason == null && pendingTransport == null && activeTransport == null) {
            pendingTransport = new ManagedClientTransport();
        }
    }

    public void shutdown(Status reason) {
        // gRPC's shutdown ignores repeat calls and shuts down both the active and pending
        // transports.
        shutdownReason = reason;
        ManagedClientTransport transport = activeTransport != null ? activeTransport : pendingTransport;
        pendingTransport = null;
        activeTransport = null;
        if (transport != null) transport.shutdown(reason);
    }
}
