// Stand-in for Play services' connection of a client in its GoogleApiManager (not served here): calls wait
// here until it connects.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.ArrayDeque;

public final class ClientConnection {
    public final ArrayDeque<Runnable> waitingCalls = new ArrayDeque<>();
    public final Api.Client client;
    public ConnectionResult lastFailure;

    public ClientConnection(Api.Client client) {
        this.client = client;
    }

    // Connected: runs the waiting calls.
    public void onConnected() {
        lastFailure = null;
        Runnable call;
        while ((call = waitingCalls.poll()) != null) call.run();
    }

    // Connection failed: keeps the result and drops the waiting calls.
    public void onConnectionFailed(ConnectionResult result) {
        lastFailure = result;
        waitingCalls.clear();
    }
}
