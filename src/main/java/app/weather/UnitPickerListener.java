/*
 * Reacts to a radio-button choice in a unit dialog. Based on the unit kind, it updates the
 * matching preference field on the activity, the unit label for that reading, and the saved
 * setting in settingsPrefs, then closes the dialog. The in-memory field and the stored string
 * always get the same value. For example, choosing radio_wind_kmph writes kilometers_per_hour to
 * both windUnitPref and selected_wind_speed_unit.
 */
package app.weather;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.R;

import androidx.appcompat.app.AppCompatDialog;

public final class UnitPickerListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;
    /**
     * This is the dialog that holds the radio group. It is dismissed after every change, whichever
     * button was checked.
     */
    public final AppCompatDialog dialog;
    // 0 = wind speed, 1 = temperature, anything else = pressure
    public final int unitKind;

    public UnitPickerListener(MainActivity mainActivity, AppCompatDialog dialog, int unitKind) {
        this.unitKind = unitKind;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch opens its own editor and always calls apply() and dismiss(), even when
        // checkedId matches none of its buttons. In that case nothing is put, so the apply changes
        // no stored value.
        switch (this.unitKind) {
            case 0:
                SharedPreferences.Editor windEditor = activity.settingsPrefs.edit();
                if (checkedId == R.id.radio_wind_mph) {
                    activity.windUnitPref = "miles_per_hour";
                    activity.windSpeedUnitText.setText(activity.getString(R.string.mph));
                    windEditor.putString("selected_wind_speed_unit", "miles_per_hour");
                } else if (checkedId == R.id.radio_wind_mps) {
                    activity.windUnitPref = "meters_per_second";
                    activity.windSpeedUnitText.setText(activity.getString(R.string.mps));
                    windEditor.putString("selected_wind_speed_unit", "meters_per_second");
                } else if (checkedId == R.id.radio_wind_kmph) {
                    activity.windUnitPref = "kilometers_per_hour";
                    activity.windSpeedUnitText.setText(activity.getString(R.string.kph));
                    windEditor.putString("selected_wind_speed_unit", "kilometers_per_hour");
                }
                // An unmatched id leaves windUnitPref, the wind label and the stored unit
                // unchanged.
                windEditor.apply();
                this.dialog.dismiss();
                break;
            case 1:
                SharedPreferences.Editor temperatureEditor = activity.settingsPrefs.edit();
                // Temperature has only two choices. WeatherResponseHandler switches on the stored
                // strings celsius and fahrenheit when it converts forecast highs and lows.
                if (checkedId == R.id.radio_celsius) {
                    activity.temperatureUnitPref = "celsius";
                    activity.temperatureUnitText.setText(activity.getString(R.string.celsius));
                    temperatureEditor.putString("selected_temperature_unit", "celsius");
                } else if (checkedId == R.id.radio_fahrenheit) {
                    activity.temperatureUnitPref = "fahrenheit";
                    activity.temperatureUnitText.setText(activity.getString(R.string.fahrenheit));
                    temperatureEditor.putString("selected_temperature_unit", "fahrenheit");
                }
                temperatureEditor.apply();
                this.dialog.dismiss();
                break;
            default:
                SharedPreferences.Editor pressureEditor = activity.settingsPrefs.edit();
                // Pressure is the fallback branch, so any unitKind other than 0 or 1, such as 2 or
                // -1, acts as a pressure picker with hPa, mmHg and inHg.
                if (checkedId == R.id.radio_hpa) {
                    activity.pressureUnitPref = "hPa";
                    activity.pressureUnitText.setText(activity.getString(R.string.hPa));
                    pressureEditor.putString("selected_pressure_unit", "hPa");
                } else if (checkedId == R.id.radio_mmhg) {
                    activity.pressureUnitPref = "mmHg";
                    activity.pressureUnitText.setText(activity.getString(R.string.mmHg));
                    pressureEditor.putString("selected_pressure_unit", "mmHg");
                } else if (checkedId == R.id.radio_inhg) {
                    activity.pressureUnitPref = "inHg";
                    activity.pressureUnitText.setText(activity.getString(R.string.inHg));
                    pressureEditor.putString("selected_pressure_unit", "inHg");
                }
                pressureEditor.apply();
                this.dialog.dismiss();
                break;
        }
    }
}
