// Stand-in for gRPC's channel-side subchannel (not served here): holds its internal subchannel.
package io.grpc.internal;

public final class SubchannelImpl {
    public InternalSubchannel subchannel;
}
