// Stand-in for Play services' GoogleApiManager client connection: calls wait here until it connects.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.g;

import java.util.ArrayDeque;

public final class E_2 {
    public final ArrayDeque<Runnable> a = new ArrayDeque<>();
    public final g b;
    public r1.a_2 c; // last connection failure

    public E_2(g client) {
        b = client;
    }

    // Connected: runs the waiting calls.
    public void i() {
        c = null;
        Runnable call;
        while ((call = a.poll()) != null) call.run();
    }

    // Connection failed: keeps the result and drops the waiting calls.
    public void b(r1.a_2 result) {
        c = result;
        a.clear();
    }
}
