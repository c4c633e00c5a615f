// Stand-in for Volley's VolleyError (not served here): a failed request; an HTTP failure's message starts
// with its status.
package com.android.volley;

/**
 * Carries no networkResponse, unlike Volley's.
 */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
