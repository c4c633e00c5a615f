/*
 * Saves the notification switch state under "notification_enabled" in the given preferences each
 * time the switch changes.
 */
package app.weather;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.renmerel.weatherapp.MainActivity;

public final class NotificationSwitchListener implements
        CompoundButton.OnCheckedChangeListener {

    public final MainActivity activity;
    public final SharedPreferences preferences;

    public NotificationSwitchListener(MainActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }


    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        SharedPreferences.Editor editor = preferences.edit();
        // The value comes from isChecked, and apply() writes it in the background without waiting.
        editor.putBoolean("notification_enabled",isChecked);
        editor.apply();
    }


}
