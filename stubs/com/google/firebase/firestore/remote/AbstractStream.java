// Stand-in for Firestore's AbstractStream (not served here): its state and close.
package com.google.firebase.firestore.remote;

import io.grpc.Status;

public class AbstractStream {
    public Stream.State state = Stream.State.Initial;
    public Status closeStatus; // status the stream last closed with

    public boolean isOpen() {
        return state == Stream.State.Open || state == Stream.State.Healthy;
    }

    /**
     * Firestore's close also cancels timers and the call, and notifies the listener.
     */
    public void close(Stream.State finalState, Status status) {
        state = finalState;
        closeStatus = status;
    }
}
