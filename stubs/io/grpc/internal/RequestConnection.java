// Stand-in for a gRPC callback that asks its subchannel to connect (not served here).
package io.grpc.internal;

public final class RequestConnection {
    public final InternalSubchannel subchannel;

    public RequestConnection(InternalSubchannel subchannel) {
        this.subchannel = subchannel;
    }
}
