// Stand-in for Volley's RequestQueue (not served here): sends each request on a background thread and
// delivers its result to the request's listeners on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestQueue {
    private final ExecutorService network = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "network-dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    @SuppressWarnings("unchecked")
    public <T> Request<T> add(Request<T> request) {
        // Sends at once, needing no start() and doing no cache lookup, unlike Volley's queue.
        network.execute(() -> {
            Object result = request.perform();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result instanceof VolleyError) {
                    request.errorListener.onErrorResponse((VolleyError) result);
                } else {
                    request.listener.onResponse((T) result);
                }
            });
        });
        return request;
    }
}
