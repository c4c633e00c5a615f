package app.weather;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renmerel.weatherapp.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onResponse ignores kind and always treats the body as a timezone response. kind only picks what
 * onErrorResponse clears: 1 clears the time, anything else clears min and max.
 */
public final class TimezoneResponseHandler implements Response.Listener, Response.ErrorListener {

    public final MainActivity activity;
    public final int kind;

    public TimezoneResponseHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        MainActivity mainActivity = this.activity;
        try {
            // This matches WeatherResponseHandler kind 1: the timezone goes into
            // timezoneOffsetSeconds and a DispatchRunnable is posted after one second.
            mainActivity.timezoneOffsetSeconds = response.getInt("timezone");
            mainActivity.uiHandler.postDelayed(new DispatchRunnable(mainActivity, 0), 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
            mainActivity.timeText.setText("");
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        switch (this.kind) {
            case 1:
                Log.e("Volley Error", requestError.toString());
                this.activity.timeText.setText("");
                break;
            default:
                requestError.printStackTrace();
                MainActivity mainActivity = this.activity;
                mainActivity.maxTempText.setText("");
                mainActivity.minTempText.setText("");
                break;
        }
    }
}
