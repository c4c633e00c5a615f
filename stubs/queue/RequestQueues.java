// Stand-in for Volley's request queue (not served here): sends each request on a background thread and
// delivers its result to the request's listeners on the main looper.
package queue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.RequestError;
import request.ApiRequest;

public final class RequestQueues {
    private static final RequestQueues QUEUE = new RequestQueues();
    private final ExecutorService network = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "network-dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    public static RequestQueues forContext(Context context) {
        return QUEUE;
    }

    public void add(ApiRequest request) {
        network.execute(() -> {
            Object result = request.perform();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result instanceof RequestError) {
                    request.errorListener.onVolleyError((RequestError) result);
                } else {
                    request.listener.onResponse(result);
                }
            });
        });
    }
}
