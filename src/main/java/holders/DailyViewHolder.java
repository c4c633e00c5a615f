package holders;

import android.util.Log;

import I0.m_2;
import I0.o_2;

/**
 * Error listener of one of the activity's requests; kind tells which request failed.
 */
public final class DailyViewHolder implements m_2 {
    public final int kind;

    public DailyViewHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void e(o_2 error) {
        Log.e("DailyViewHolder", "Request " + kind + " failed (HTTP " + error.statusCode + "): " + error.getMessage(), error);
    }
}
