/*
 * One object serves as four kinds of callback for MainActivity, and they share only the activity
 * reference. Its location-completion callback saves a successful, non-null location to three
 * preference files, starts two weather fetches, and enqueues two named periodic workers. Its
 * Volley response callback parses an air-quality body into the header, a message and eight
 * pollutant labels, all taken from the first list entry. Its error callback blanks the time text.
 * The key-loading callbacks either log a failure or copy the two static keys from ApiKeyLoader
 * into AppPrefs.
 */
package app.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.R;
import com.renmerel.weatherapp.WeatherAlertWorker;
import com.renmerel.weatherapp.WeatherWorker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class LocationAirQualityHandler implements OnCompleteListener, Response.ErrorListener, Response.Listener, KeyLoadCallback {

    /**
     * Every callback reaches views, preference files and fetch methods through this activity. It
     * is also the Context for WorkManager and the Toast.
     */
    public final MainActivity activity;

    public LocationAirQualityHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Key-loading failures are only logged. Nothing is written to AppPrefs, so any keys stored
     * earlier stay as they were.
     */
    @Override // app.weather.KeyLoadCallback
    public final void onError(Exception exc) {
        Log.e("Firestore", "Error fetching API keys", exc);
    }

    /**
     * The body must arrive as a String. Any other type makes the cast throw ClassCastException,
     * which this catch does not handle.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        MainActivity mainActivity = this.activity;
        try {
            // Only element 0 of "list" is read. An empty list throws JSONException here, before
            // any view changes.
            JSONObject entry = new JSONObject((String) obj).getJSONArray("list").getJSONObject(0);
            JSONObject components = entry.getJSONObject("components");
            int aqi = entry.getJSONObject("main").getInt("aqi");
            // Only aqi values 1 through 5 get a named header. Any other value, such as 0 or 6,
            // shows the no-data header. For example, aqi 3 shows the moderate header.
            switch (aqi) {
                case 1:
                    mainActivity.headerText.setText(mainActivity.getString(R.string.air_quality_good));
                    break;
                case 2:
                    mainActivity.headerText.setText(mainActivity.getString(R.string.air_quality_fair));
                    break;
                case 3:
                    mainActivity.headerText.setText(mainActivity.getString(R.string.air_quality_moderate));
                    break;
                case 4:
                    mainActivity.headerText.setText(mainActivity.getString(R.string.air_quality_poor));
                    break;
                case 5:
                    mainActivity.headerText.setText(mainActivity.getString(R.string.air_quality_dangerous));
                    break;
                default:
                    mainActivity.headerText.setText(mainActivity.getString(R.string.air_quality_no_data));
                    break;
            }
            // The message uses <= thresholds rather than exact matches. It therefore agrees with
            // the header for 1 to 5, but aqi 0 or below gives the good message while the header
            // reads no data. Above 5, both read no data.
            String message = aqi <= 1 ? mainActivity.getString(R.string.air_quality_good_msg) : aqi <= 2 ? mainActivity.getString(R.string.air_quality_fair_msg) : aqi <= 3 ? mainActivity.getString(R.string.air_quality_moderate_msg) : aqi <= 4 ? mainActivity.getString(R.string.air_quality_poor_msg) : aqi <= 5 ? mainActivity.getString(R.string.air_quality_dangerous_msg) : mainActivity.getString(R.string.air_quality_no_data_msg);
            // All eight components must be present. A missing key throws here, after the header is
            // already set, so the message and pollutant labels keep their old text.
            double pm25 = components.getDouble("pm2_5");
            double pm10 = components.getDouble("pm10");
            double co = components.getDouble("co");
            double no = components.getDouble("no");
            double no2 = components.getDouble("no2");
            double o3 = components.getDouble("o3");
            double so2 = components.getDouble("so2");
            double nh3 = components.getDouble("nh3");
            mainActivity.airQualityMessageText.setText(" " + message);
            // Math.round rounds half up to a whole number: 12.5 shows as 13 and 12.49 as 12.
            mainActivity.pm25Text.setText("PM2.5:" + Math.round(pm25));
            mainActivity.pm10Text.setText("PM10: " + Math.round(pm10));
            mainActivity.coText.setText("CO: " + Math.round(co));
            mainActivity.noText.setText("NO: " + Math.round(no));
            mainActivity.no2Text.setText("NO2: " + Math.round(no2));
            mainActivity.o3Text.setText("O3: " + Math.round(o3));
            mainActivity.so2Text.setText("SO2: " + Math.round(so2));
            mainActivity.nh3Text.setText("NH3: " + Math.round(nh3));
            // The aqi value, not a UV reading, is passed to setUvLevel along with the uv_label
            // view.
            mainActivity.setUvLevel(mainActivity.findViewById(R.id.uv_label), aqi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ApiKeyLoader's static fields at call time, so it stores whatever those fields hold
     * when the loader invokes this callback.
     */
    @Override // app.weather.KeyLoadCallback
    public final void onLoaded() {
        // The two loaded keys are stored in order under api_key_1 and
        // api_key_2.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit();
        editor.putString("api_key_1", ApiKeyLoader.apiKey);
        editor.putString("api_key_2", ApiKeyLoader.apiKey1);
        // apply() writes to disk asynchronously. Readers in the same process see the new values at
        // once through the shared preferences instance.
        editor.apply();
    }

    /**
     * On any request error, the time label is left empty rather than showing an earlier value.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        Log.e("Volley Error", requestError.toString());
        this.activity.timeText.setText("");
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // A failed task does nothing at all. The toast appears only when the task succeeds with a
        // null result.
        if (task.isSuccessful()) {
            Location location = (Location) task.getResult();
            MainActivity mainActivity = this.activity;
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // A float keeps about seven significant digits, which is roughly five decimals for
                // a two-digit latitude. The two float-based files therefore hold coarser values
                // than the string copy, which keeps the full double.
                float savedLatitude = (float) latitude;
                float savedLongitude = (float) longitude;
                // The same place is written to three files: WeatherAppPrefs with a "coordinates"
                // lastType marker, the default preferences as strings, and WeatherPrefs as floats.
                SharedPreferences.Editor lastPlaceEditor = mainActivity.getSharedPreferences("WeatherAppPrefs", Context.MODE_PRIVATE).edit();
                lastPlaceEditor.putString("lastType", "coordinates");
                lastPlaceEditor.putFloat("lastLat", savedLatitude);
                lastPlaceEditor.putFloat("lastLon", savedLongitude);
                lastPlaceEditor.apply();
                Log.d("WeatherApp", "Coordinates Saved: " + savedLatitude + ", " + savedLongitude);
                SharedPreferences.Editor widgetPlaceEditor = PreferenceManager.getDefaultSharedPreferences(mainActivity).edit();
                widgetPlaceEditor.putString("latitude", String.valueOf(latitude));
                widgetPlaceEditor.putString("longitude", String.valueOf(longitude));
                widgetPlaceEditor.apply();
                SharedPreferences.Editor workerPlaceEditor = mainActivity.getSharedPreferences("WeatherPrefs", Context.MODE_PRIVATE).edit();
                workerPlaceEditor.putFloat("latitude", savedLatitude);
                workerPlaceEditor.putFloat("longitude", savedLongitude);
                workerPlaceEditor.apply();
                // Both fetches receive the full double coordinates, not the rounded float copies.
                mainActivity.fetchWeatherByCoordinates(latitude, longitude);
                mainActivity.fetchWeatherByCoordinatesAlt(latitude, longitude);
                // Schedule the periodic alert and update workers
                Set alertUriTriggers = CollectionsKt.toSet(new LinkedHashSet());
                // Each worker gets its own constraints object, built from a fresh empty alertUriTriggers.
                Constraints alertConstraints = new Constraints(2, false, false, false, false, -1L, -1L, alertUriTriggers);
                WorkRequest.Builder alertBuilder = new PeriodicWorkRequest.Builder(WeatherAlertWorker.class, TimeUnit.MINUTES);
                // The constraints go straight onto the builder's workSpec field, so they must be
                // set before build() for the request to carry them.
                alertBuilder.workSpec.constraints = alertConstraints;
                PeriodicWorkRequest alertRequest = (PeriodicWorkRequest) alertBuilder.build();
                // The work is unique by name. Enqueuing again after a later successful location is
                // settled by the existing-work policy argument instead of adding a second
                // schedule. The alert and update works pass different policy codes.
                WorkManager.getInstance(mainActivity).enqueueUniquePeriodicWork("WeatherAlertWork", 2, alertRequest);
                Set updateUriTriggers = CollectionsKt.toSet(new LinkedHashSet());
                Constraints updateConstraints = new Constraints(2, false, false, false, false, -1L, -1L, updateUriTriggers);
                WorkRequest.Builder updateBuilder = new PeriodicWorkRequest.Builder(WeatherWorker.class, TimeUnit.MINUTES);
                updateBuilder.workSpec.constraints = updateConstraints;
                PeriodicWorkRequest updateRequest = (PeriodicWorkRequest) updateBuilder.build();
                WorkManager.getInstance(mainActivity).enqueueUniquePeriodicWork("WeatherUpdateWork", 1, updateRequest);
                // Returning here means the toast below runs only when the location is null.
                return;
            }
            Toast.makeText(mainActivity, "Unable to get location", Toast.LENGTH_SHORT).show();
        }
    }
}
