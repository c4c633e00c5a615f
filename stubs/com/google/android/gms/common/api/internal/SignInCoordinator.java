// Stand-in for Play services' sign-in coordinator (not served here): reports results to its connection.
package com.google.android.gms.common.api.internal;

public final class SignInCoordinator {
    public final ClientConnection connection;

    public SignInCoordinator(ClientConnection connection) {
        this.connection = connection;
    }
}
