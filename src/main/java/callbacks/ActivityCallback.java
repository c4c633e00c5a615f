/*
 * Finishes an activity's setup once the API key load succeeds or fails; only kind 9 does anything.
 * On success it points the radar WebView at one precipitation tile covering the stored
 * coordinates, and on both outcomes it wires the Back button.
 */
package callbacks;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import app.weather.ApiKeyLoader;
import app.weather.KeyLoadCallback;
import app.weather.LocationStore;
import app.weather.MultiClickListener;

import com.renmerel.weatherapp.R;

/** An activity's key-load callback; kind picks the screen it completes (9: the radar map). */
public final class ActivityCallback implements KeyLoadCallback {
    /**
     * At zoom 6 the world is split into 1 << 6 = 64 tiles per axis.
     */
    static final int ZOOM = 6;

    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onError(Exception exc) {
        Log.e("ActivityCallback", "Error fetching API keys (kind " + kind + ")", exc);
        // The Back button is still bound here, so the radar screen can be left even though no map
        // was loaded.
        bindBack();
    }

    /** The radar's Back button works whether or not the keys were read. */
    private void bindBack() {
        if (kind == 9) {
            // Clicking this button starts MainActivity and finishes the radar activity, as
            // ApiKeysTest checks.
            activity.findViewById(R.id.backButton).setOnClickListener(new MultiClickListener(activity, 0));
        }
    }

    @Override
    public void onLoaded() {
        if (kind == 9) {
            // The precipitation tile (Web Mercator) holding the last coordinates.
            LocationStore place = LocationStore.getInstance();
            int n = 1 << ZOOM;
            double lat = Math.toRadians(place.latitude);
            // Longitude maps linearly to a column: for -0.1278, (179.8722 / 360) * 64 = 31.98,
            // which floors to column 31.
            int x = (int) Math.floor((place.longitude + 180) / 360 * n);
            // Mercator row, counted from the north edge: for latitude 51.5074, ln(tan + sec) =
            // 1.052, giving (1 - 0.335) / 2 * 64 = 21.28, which floors to row 21.
            int y = (int) Math.floor((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * n);
            ((WebView) activity.findViewById(R.id.radarWebView)).loadUrl("https://tile.openweathermap.org/map/precipitation_new/"
                    + ZOOM + "/" + x + "/" + y + ".png?appid=" + ApiKeyLoader.apiKey);
        }
        // Binds Back on the success path too, so it works whether the load succeeds or fails.
        bindBack();
    }
}
