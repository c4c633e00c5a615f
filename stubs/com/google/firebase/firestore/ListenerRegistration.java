// Stand-in for Firestore's ListenerRegistration (not served here): remove() stops further events.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.AsyncEventListener;

public final class ListenerRegistration {
    private final AsyncEventListener listener;

    public ListenerRegistration(AsyncEventListener listener) {
        this.listener = listener;
    }

    public void remove() {
        // Only the listener is muted, and the reader thread runs on; Firestore's registration also
        // stops the client's listen.
        listener.mute();
    }
}
