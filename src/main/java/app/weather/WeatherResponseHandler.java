/*
 * Handles successful Volley responses for the main activity in one of three ways chosen by kind.
 * It passes a raw weather string to displayWeather, stores a timezone offset and schedules a
 * delayed DispatchRunnable, or shows today's forecast high and low. The response object must match
 * the kind: a String for 0 and a JSONObject for every other kind. Request errors are not handled
 * by this listener.
 */
package app.weather;

import com.android.volley.Response;
import com.renmerel.weatherapp.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherResponseHandler implements Response.Listener {

    public final MainActivity activity;
    // 0 = weather text, 1 = timezone, anything else = daily min/max forecast
    public final int kind;

    public WeatherResponseHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.displayWeather((String) obj);
                break;
            case 1:
                JSONObject response = (JSONObject) obj;
                try {
                    // The timezone value goes into timezoneOffsetSeconds, and a DispatchRunnable is
                    // posted one second later.
                    mainActivity.timezoneOffsetSeconds = response.getInt("timezone");
                    mainActivity.uiHandler.postDelayed(new DispatchRunnable(mainActivity, 0), 1000L);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mainActivity.timeText.setText("");
                }
                break;
            default:
                JSONObject forecast = (JSONObject) obj;
                try {
                    // Reads only the first forecastday entry, in Celsius. A missing key or an
                    // empty array throws JSONException, and both labels are blanked.
                    JSONObject today = forecast.getJSONObject("forecast").getJSONArray("forecastday").getJSONObject(0).getJSONObject("day");
                    double maxTemp = today.getDouble("maxtemp_c");
                    double minTemp = today.getDouble("mintemp_c");
                    String temperatureUnit = mainActivity.temperatureUnitPref;
                    // Any unit string other than celsius or fahrenheit leaves the Celsius values
                    // as they are. A null temperatureUnitPref would throw NullPointerException
                    // from this string switch, outside the JSONException catch. Example: 20 °C
                    // becomes 20 × 9 / 5 + 32 = 68 °F.
                    switch (temperatureUnit) {
                        case "celsius":
                            break;
                        case "fahrenheit":
                            maxTemp = (maxTemp * 9.0d / 5.0d) + 32.0d;
                            minTemp = (minTemp * 9.0d / 5.0d) + 32.0d;
                            break;
                    }
                    // Math.round gives a whole number with only a degree sign and no unit letter,
                    // so 67.6 shows as 68°.
                    mainActivity.maxTempText.setText(Math.round(maxTemp) + "°");
                    mainActivity.minTempText.setText(Math.round(minTemp) + "°");
                } catch (JSONException e) {
                    e.printStackTrace();
                    mainActivity.maxTempText.setText("");
                    mainActivity.minTempText.setText("");
                }
                break;
        }
    }
}
