/*
 * Volley error listener that only logs the failure with its kind number under its own tag; it
 * never retries and never notifies any other code.
 */
package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of one of the activity's requests; kind tells which request failed.
 */
public final class ErrorCodeListener implements Response.ErrorListener {
    public final int kind;

    public ErrorCodeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // If getMessage() returns null, the concatenation prints "null"; the full error is still
        // passed to Log.e as the throwable.
        Log.e("ErrorCodeListener", "Request " + kind + " failed: " + error.getMessage(), error);
    }
}
