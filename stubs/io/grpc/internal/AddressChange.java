// Stand-in for gRPC's subchannel address-change callback (not served here).
package io.grpc.internal;

public final class AddressChange {
    public final InternalSubchannel subchannel;

    public AddressChange(InternalSubchannel subchannel) {
        this.subchannel = subchannel;
    }
}
