// Stand-in for Play services' Api (not served here): its client.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public interface Client {
        void disconnect(String reason);
    }
}
