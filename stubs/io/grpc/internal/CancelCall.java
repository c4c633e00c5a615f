// Stand-in for gRPC's call-cancelling task (not served here).
package io.grpc.internal;

import io.grpc.ClientCall;

public final class CancelCall {
    public final ClientCall call;

    public CancelCall(ClientCall call) {
        this.call = call;
    }
}
