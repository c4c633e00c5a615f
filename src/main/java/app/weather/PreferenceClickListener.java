/*
 * On each click, stores the activity's saveSwitch state under the key "value" in the given
 * preferences.
 */
package app.weather;

import android.content.SharedPreferences;
import android.view.View;

import com.renmerel.weatherapp.MainActivity;

public final class PreferenceClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final SharedPreferences preferences;

    public PreferenceClickListener(MainActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override public final void onClick(View view) {

                // The state is read from saveSwitch, not from the clicked view passed to onClick.
                boolean isSwitchOn = activity.saveSwitch.isChecked();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("value", isSwitchOn);
                editor.apply();
    }
}
