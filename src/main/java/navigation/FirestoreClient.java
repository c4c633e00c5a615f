/*
 * Handles taps on the bottom navigation, with references to MainActivity and its two content
 * layouts fixed at construction. The weather and forecast tabs only flip the visibility of those
 * layouts, the radar tab hands off to another activity, and the return value tells the navigation
 * view whether the tap was handled.
 */
package navigation;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.R;
import com.renmerel.weatherapp.RadarActivity;

/**
 * The bottom navigation's listener: the weather and forecast tabs swap which layout shows, the
 * radar tab opens RadarActivity for a result (request code 1).
 */
public final class FirestoreClient implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;
    public final LinearLayout weatherLayout;
    public final LinearLayout forecastLayout;

    public FirestoreClient(MainActivity activity, LinearLayout weatherLayout, LinearLayout forecastLayout) {
        this.activity = activity;
        this.weatherLayout = weatherLayout;
        this.forecastLayout = forecastLayout;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_weather) {
            // GONE rather than INVISIBLE, so the hidden layout takes no space and exactly one of
            // the two fills the screen.
            weatherLayout.setVisibility(LinearLayout.VISIBLE);
            forecastLayout.setVisibility(LinearLayout.GONE);
        } else if (id == R.id.nav_forecast) {
            weatherLayout.setVisibility(LinearLayout.GONE);
            forecastLayout.setVisibility(LinearLayout.VISIBLE);
        } else if (id == R.id.nav_radar) {
            // Layout visibility is left alone here, and because this branch also returns true, the
            // radar tab shows as selected while RadarActivity runs.
            activity.startActivityForResult(new Intent(activity, RadarActivity.class), 1);
        } else {
            return false;
        }
        return true;
    }
}
