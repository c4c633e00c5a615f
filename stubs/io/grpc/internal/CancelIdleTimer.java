// Stand-in for a gRPC callback that cancels its channel's idle timer (not served here).
package io.grpc.internal;

public final class CancelIdleTimer {
    public final ManagedChannelImpl channel;

    public CancelIdleTimer(ManagedChannelImpl channel) {
        this.channel = channel;
    }
}
