// Stand-in for Firestore's listener registration (not served here): remove() stops further events.
package store;

import storecore.AsyncListener;

public final class Registration {
    private final AsyncListener listener;

    public Registration(AsyncListener listener) {
        this.listener = listener;
    }

    public void remove() {
        listener.mute();
    }
}
