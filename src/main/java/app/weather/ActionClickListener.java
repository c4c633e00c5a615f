/*
 * Handles clicks on the main screen's controls, choosing the behavior by the action code given at
 * construction. Code 0 opens a profile view intent with a web fallback. Code 1 requests a location
 * update or the location permission, then hides the city search row. Codes 2 to 4 open unit picker
 * dialogs for temperature, wind and pressure. Any other code reads the city field and starts a
 * fetch. Visibility changes go through flags shared on the activity: showSearchRowNext alternates
 * on each search click, and revealContentPending makes contentScroll visible once from either
 * path.
 */
package app.weather;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.R;

/**
 * One instance is created per control, and its action code fixes the case that onClick runs.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Activity whose views, preferences and fetch methods each case reads or changes.
     */
    public final MainActivity activity;
    /**
     * Selects the case in onClick; any value other than 0 to 4 runs the city search case.
     */
    public final int action;

    public ActionClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override public final void onClick(View view) {

        switch (action) {

            case 0: // open the X profile, in the app if installed, otherwise in the browser

                try {
                    // The activity's forecast list is emptied before the profile intent is sent.
                    activity.forecastItems.clear();

                    Intent intent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("twitter://user?id=1000000000000000000"));
                    // The target screen opens in its own task, outside this app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A null result means no installed app handles the app-specific link, so a web
                    // address is used instead; Uri.encode escapes the handle for the path.
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        String url = "https://x.com/" + Uri.encode("SampleSkyFeed");
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    }
                    // Any exception from building or starting the intent is swallowed, so a failed
                    // launch leaves the screen unchanged.
                    activity.startActivity(intent);
                } catch (Exception ex) {
                }
                break;

            case (1): { // refreshButtonListener
                // The outcome of the permission request returns to the activity under request code
                // 1, so requestLocation is called directly only when the permission is already
                // held.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    activity.requestLocation();

                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }

                // The city input and refresh button are hidden whether or not permission was
                // granted. revealContentPending reveals contentScroll once, then clears itself.
                activity.cityInput.setVisibility(View.GONE);
                // INVISIBLE keeps the button's layout space while GONE removes the input's, so the
                // row collapses without the surrounding layout shifting around the button.
                activity.refreshButton.setVisibility(View.INVISIBLE);
                if (activity.revealContentPending) {
                    activity.contentScroll.setVisibility(View.VISIBLE);
                    activity.revealContentPending = false;
                }

                break;
            }

            case (2): { // temperatureUnitListener
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_temperature_unit, null);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

                builder.setView(dialogView); // set dialog view

                RadioGroup radioGroup = dialogView.findViewById(R.id.temperatureUnitGroup);

                // If the stored value matches neither string, no radio button is preselected.
                if (activity.temperatureUnitPref.equals("celsius")) {
                    radioGroup.check(R.id.radio_celsius);
                } else if (activity.temperatureUnitPref.equals("fahrenheit")) {
                    radioGroup.check(R.id.radio_fahrenheit);
                }

                AlertDialog dialog = builder.create();
                // The listener is attached after check(), so preselecting the stored unit does not
                // trigger it; the listener gets the dialog and code 1, while wind uses 0 and
                // pressure 2.
                radioGroup.setOnCheckedChangeListener(new UnitPickerListener(activity, dialog, 1));
                dialog.show();
                break;
            }

            case (3): { // windUnitListener
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_wind_unit, null);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

                builder.setView(dialogView); // set dialog view

                RadioGroup radioGroup = dialogView.findViewById(R.id.windUnitGroup);

                // Three stored strings map to the three wind buttons; any other value leaves all
                // unchecked.
                if (activity.windUnitPref.equals("meters_per_second")) {
                    radioGroup.check(R.id.radio_wind_mps);
                } else if (activity.windUnitPref.equals("kilometers_per_hour")) {
                    radioGroup.check(R.id.radio_wind_kmph);
                } else if (activity.windUnitPref.equals("miles_per_hour")) {
                    radioGroup.check(R.id.radio_wind_mph);
                }

                AlertDialog dialog = builder.create();
                radioGroup.setOnCheckedChangeListener(new UnitPickerListener(activity, dialog, 0));
                dialog.show();
                break;
            }

            case (4): { // pressureUnitListener
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_pressure_unit, null);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

                builder.setView(dialogView); // set dialog view

                RadioGroup radioGroup = dialogView.findViewById(R.id.pressureUnitGroup);

                // Pressure follows the same pattern, with "hPa", "mmHg" and "inHg" compared
                // case-sensitively.
                if (activity.pressureUnitPref.equals("hPa")) {
                    radioGroup.check(R.id.radio_hpa);
                } else if (activity.pressureUnitPref.equals("mmHg")) {
                    radioGroup.check(R.id.radio_mmhg);
                } else if (activity.pressureUnitPref.equals("inHg")) {
                    radioGroup.check(R.id.radio_inhg);
                }

                AlertDialog dialog = builder.create();
                radioGroup.setOnCheckedChangeListener(new UnitPickerListener(activity, dialog, 2));
                dialog.show();
                break;
            }

            default: // fetchWeatherButtonListener

                // Trimming makes a whitespace-only entry empty, so "   " triggers no fetch; "
                // Oslo " becomes "Oslo".
                String cityName = activity.cityInput.getText().toString().trim();
                Log.d("WeatherApp", "City Entered: " + cityName);

                // An empty entry skips the fetch and save, but the search row still toggles below.
                if (!cityName.isEmpty()) {
                    activity.fetchWeatherByCity(cityName);
                    activity.saveCity(cityName);
                    // The field is cleared after the name has been saved, so the next search
                    // starts blank.
                    activity.cityInput.setText("");
                    activity.fetchWeatherByCityName(cityName);
                }

                // showSearchRowNext true shows the input row and false hides it. The flag is then
                // flipped for the next click.
                if (activity.showSearchRowNext) {
                    activity.refreshButton.setVisibility(View.VISIBLE);
                    activity.cityInput.setVisibility(View.VISIBLE);
                } else {
                    activity.cityInput.setVisibility(View.GONE);
                    activity.refreshButton.setVisibility(View.INVISIBLE);
                }

                // Flipping after use means the first click applies the starting value and each
                // later click applies the opposite.
                activity.showSearchRowNext = !activity.showSearchRowNext;
                if (activity.revealContentPending) {
                    activity.contentScroll.setVisibility(View.VISIBLE);
                    activity.revealContentPending = false;
                }
        }
    }
}
