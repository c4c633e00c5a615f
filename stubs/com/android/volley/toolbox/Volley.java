// Stand-in for Volley's Volley (not served here): the app's request queue; one is shared by every caller.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public final class Volley {
    private static final RequestQueue QUEUE = new RequestQueue();

    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        return QUEUE;
    }
}
