/*
 * Serves as both success and error listener for network requests, with kind choosing the reaction.
 * Kind 1 reads a JSONObject and shows its UV value as a number, colour, status text and progress
 * bar. Other kinds pass a String body to displayWeather, and each failure shows a short toast.
 */
package app.weather;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.R;

import org.json.JSONObject;

/**
 * kind 1 shows the UV reading, and any other kind passes a String body to displayWeather. In
 * onErrorResponse(), kind 0 and all other kinds show different toast texts.
 */
public final class UvCallback implements Response.ErrorListener, Response.Listener {
    public final int kind;
    public final MainActivity activity;

    public UvCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Object response) {
        switch (this.kind) {
            case 1:
                JSONObject json = (JSONObject) response;
                MainActivity mainActivity = this.activity;
                try {
                    JSONObject current = json.getJSONObject("current");
                    // temp_c and localtime are read and discarded, but a missing key still throws
                    // JSONException, so the UI is left unchanged.
                    current.getDouble("temp_c");
                    double uvValue = current.getDouble("uv");
                    json.getJSONObject("location").getString("localtime");
                    int uvIndex = (int) Math.round(uvValue);
                    mainActivity.loadingText.setText(String.valueOf(uvIndex));
                    // The bands test the unrounded value, so 7.3 is displayed as "7" yet falls in
                    // the band up to 10, taking its colour and the very-high status.
                    int uvColor = Color.parseColor(uvValue <= 2.0d ? "#4CAF50" : uvValue <= 5.0d ? "#FFEB3B" : uvValue <= 7.0d ? "#FF9800" : uvValue <= 10.0d ? "#F44336" : "#9C27B0");
                    mainActivity.loadingText.setTextColor(uvColor);
                    String status = uvValue <= 2.0d ? mainActivity.getString(R.string.uv_status_low) : uvValue <= 5.0d ? mainActivity.getString(R.string.uv_status_medium) : uvValue <= 7.0d ? mainActivity.getString(R.string.uv_status_high) : uvValue <= 10.0d ? mainActivity.getString(R.string.uv_status_very_high) : mainActivity.getString(R.string.uv_status_extreme);
                    mainActivity.statusText.setText(status);
                    mainActivity.statusText.setTextColor(Color.WHITE);
                    // The bar shows the rounded index and is tinted with the same band colour.
                    mainActivity.loadingBar.setProgress(uvIndex);
                    mainActivity.loadingBar.getProgressDrawable().setColorFilter(uvColor, PorterDuff.Mode.SRC_IN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                String body = (String) response;
                activity.displayWeather(body);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0:
                // Kind 0 shows this fixed text, while every other kind shows the English message
                // below.
                Toast.makeText(activity, "خطا در دریافت داده", Toast.LENGTH_SHORT).show();
                break;
        default:
            Toast.makeText(activity, "Error fetching data", Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
