package callbacks;

import android.util.Log;

import I0.m_2;
import I0.o_2;

/**
 * Error listener of one of the activity's requests; kind tells which request failed.
 */
public final class ErrorCodeListener implements m_2 {
    public final int kind;

    public ErrorCodeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void e(o_2 error) {
        Log.e("ErrorCodeListener", "Request " + kind + " failed (HTTP " + error.statusCode + "): " + error.getMessage(), error);
    }
}
