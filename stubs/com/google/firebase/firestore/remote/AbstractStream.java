// Stand-in for Firestore's AbstractStream (not served here): its state and close.
package com.google.firebase.firestore.remote;

import l3.p0_2;

public class AbstractStream {
    public Stream.State state = Stream.State.Initial;
    public p0_2 closeStatus; // status the stream last closed with

    public boolean isOpen() {
        return state == Stream.State.Open || state == Stream.State.Healthy;
    }

    public void close(Stream.State finalState, p0_2 status) {
        state = finalState;
        closeStatus = status;
    }
}
