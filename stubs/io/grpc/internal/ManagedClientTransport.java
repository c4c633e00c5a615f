// Stand-in for gRPC's ManagedClientTransport (not served here): shutdown keeps the first status.
package io.grpc.internal;

import io.grpc.Status;

public class ManagedClientTransport {
    public Status shutdownStatus;

    public void shutdown(Status status) {
        if (shutdownStatus == null) shutdownStatus = status;
    }
}
