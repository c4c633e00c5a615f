/*
 * Logs widget request failures under the "RequestErrorHandler" tag, tagged with kind; it never
 * retries and never reports back to the caller.
 */
package errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the widget's requests; kind tells which request failed.
 */
public final class RequestErrorHandler implements Response.ErrorListener {
    public final int kind;

    public RequestErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When getMessage() is null the text reads "null"; the full error is still attached to the
        // log entry as the throwable.
        Log.e("RequestErrorHandler", "Request " + kind + " failed: " + error.getMessage(), error);
    }
}
