// Stand-in for a gRPC callback that shuts its channel down (not served here).
package io.grpc.internal;

public final class ChannelShutdown {
    public final ManagedChannelImpl channel;

    public ChannelShutdown(ManagedChannelImpl channel) {
        this.channel = channel;
    }
}
