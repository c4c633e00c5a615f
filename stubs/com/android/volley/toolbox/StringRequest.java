// Stand-in for Volley's StringRequest (not served here): a GET whose body is delivered as a String.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

public class StringRequest extends Request<String> {
    /**
     * Volley's own newRequestQueue builds and starts a new queue on each call; here the context is
     * ignored and the one shared queue is always returned.
     */
    public StringRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected String parseResponse(String body) {
        return body;
    }
}
