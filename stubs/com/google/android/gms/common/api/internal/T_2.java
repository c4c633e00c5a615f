// Stand-in for Play services' sign-in coordinator: reports results to its connection.
package com.google.android.gms.common.api.internal;

public final class T_2 {
    public final E_2 g;

    public T_2(E_2 connection) {
        g = connection;
    }
}
