// Stand-in for gRPC's ClientCall (not served here): cancelling it.
package io.grpc;

public class ClientCall {
    public Status cancelStatus; // status it closed with

    /**
     * gRPC's cancel takes a message and a cause.
     */
    public void cancel() {
        if (cancelStatus == null) cancelStatus = Status.CANCELLED;
    }
}
