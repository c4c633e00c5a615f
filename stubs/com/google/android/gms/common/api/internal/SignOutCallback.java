// Stand-in for Play services' sign-out-complete callback (not served here): holds the client connection.
package com.google.android.gms.common.api.internal;

public final class SignOutCallback {
    public final ClientConnection connection;

    public SignOutCallback(ClientConnection connection) {
        this.connection = connection;
    }
}
