// Stand-in for Volley's Response (not served here): the listeners a request delivers to.
package com.android.volley;

public final class Response<T> {
    private Response() {
    }

    /** Receives a request's parsed body. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Receives a request's failure. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
