// Stand-in for Volley's RequestQueue under its short name (not served here): h0(ctx).a(request) queues.
package Z2;

import android.content.Context;

import queue.RequestQueues;
import request.ApiRequest;

public final class u_2 {
    private final RequestQueues queue;

    private u_2(RequestQueues queue) {
        this.queue = queue;
    }

    public static u_2 h0(Context context) {
        return new u_2(RequestQueues.forContext(context));
    }

    public void a(ApiRequest request) {
        queue.add(request);
    }
}
