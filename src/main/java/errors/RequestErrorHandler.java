package errors;

import android.util.Log;

import network.ErrorListener;
import network.RequestError;

/**
 * Error listener of the widget's requests; kind tells which request failed.
 */
public final class RequestErrorHandler implements ErrorListener {
    public final int kind;

    public RequestErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onVolleyError(RequestError error) {
        Log.e("RequestErrorHandler", "Request " + kind + " failed (HTTP " + error.statusCode + "): " + error.getMessage(), error);
    }
}
