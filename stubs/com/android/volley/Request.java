// Stand-in for Volley's Request (not served here): a GET whose body is handed to the listener once parsed;
// a non-2xx answer, no answer or an unparsable body becomes the error.
package com.android.volley;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class Request<T> {
    public final String url;
    public final Response.Listener<T> listener;
    public final Response.ErrorListener errorListener;

    public Request(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    /** The delivered form of a 2xx body. */
    protected abstract T parseResponse(String body) throws Exception;

    /** Sends the request (on the caller's thread): the parsed body, or the error. */
    Object perform() {
        int status = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Fixed ten-second timeouts with no retry, unlike Volley's default policy of 2500 ms
            // and one retry.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> header : getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            if (status / 100 != 2) {
                return new VolleyError("HTTP " + status + ": " + body);
            }
            // No response cache is consulted or filled, unlike Volley.
            return parseResponse(body);
        } catch (Exception e) {
            return new VolleyError(String.valueOf(e), e);
        }
    }
}
