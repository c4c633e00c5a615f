// Stand-in for a gRPC subchannel task (not served here): SHUTDOWN shuts the subchannel down with the status.
package io.grpc.internal;

import io.grpc.Status;

public final class InternalSubchannelTask implements Runnable {
    public static final int SHUTDOWN = 0;

    private final InternalSubchannel subchannel;
    private final Status status;
    private final int kind;

    public InternalSubchannelTask(InternalSubchannel subchannel, Status status, int kind) {
        this.subchannel = subchannel;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == SHUTDOWN) subchannel.shutdown(status);
    }
}
