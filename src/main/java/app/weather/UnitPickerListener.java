package app.weather;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.R;

import androidx.appcompat.app.AppCompatDialog;

/**
 * One listener serves all three unit dialogs. unitKind picks which setting the checked radio id
 * updates. Each branch keeps three things in step: the activity field, the label text and the
 * stored preference string.
 */
public final class UnitPickerListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;
    public final AppCompatDialog dialog;
    // 0 = wind speed, 1 = temperature, anything else = pressure
    public final int unitKind;

    public UnitPickerListener(MainActivity mainActivity, AppCompatDialog dialog, int i) {
        this.unitKind = i;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.unitKind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // The editor is opened before the id is matched. An id that matches none of the
                // radios still reaches apply() with no changes, and the dialog still closes.
                SharedPreferences.Editor editorEdit = mainActivity.settingsPrefs.edit();
                if (i == R.id.radio_wind_mph) {
                    mainActivity.windUnitPref = "miles_per_hour";
                    mainActivity.windSpeedUnitText.setText(mainActivity.getString(R.string.mph));
                    editorEdit.putString("selected_wind_speed_unit", "miles_per_hour");
                } else if (i == R.id.radio_wind_mps) {
                    mainActivity.windUnitPref = "meters_per_second";
                    mainActivity.windSpeedUnitText.setText(mainActivity.getString(R.string.mps));
                    editorEdit.putString("selected_wind_speed_unit", "meters_per_second");
                } else if (i == R.id.radio_wind_kmph) {
                    mainActivity.windUnitPref = "kilometers_per_hour";
                    mainActivity.windSpeedUnitText.setText(mainActivity.getString(R.string.kph));
                    editorEdit.putString("selected_wind_speed_unit", "kilometers_per_hour");
                }
                // apply() writes to disk in the background. The activity field already holds the
                // new value, so reads in this process see it at once.
                editorEdit.apply();
                // A single tap both selects a unit and closes the dialog.
                this.dialog.dismiss();
                break;
            case 1:
                MainActivity mainActivity2 = this.activity;
                SharedPreferences.Editor editorEdit2 = mainActivity2.settingsPrefs.edit();
                if (i == R.id.radio_celsius) {
                    // These exact strings are what WeatherResponseHandler switches on when
                    // converting forecast temperatures, so stored and in-memory spellings must
                    // stay identical.
                    mainActivity2.temperatureUnitPref = "celsius";
                    mainActivity2.temperatureUnitText.setText(mainActivity2.getString(R.string.celsius));
                    editorEdit2.putString("selected_temperature_unit", "celsius");
                } else if (i == R.id.radio_fahrenheit) {
                    mainActivity2.temperatureUnitPref = "fahrenheit";
                    mainActivity2.temperatureUnitText.setText(mainActivity2.getString(R.string.fahrenheit));
                    editorEdit2.putString("selected_temperature_unit", "fahrenheit");
                }
                editorEdit2.apply();
                this.dialog.dismiss();
                break;
            // This covers pressure and any unitKind other than 0 or 1.
            default:
                MainActivity mainActivity3 = this.activity;
                SharedPreferences.Editor editorEdit3 = mainActivity3.settingsPrefs.edit();
                if (i == R.id.radio_hpa) {
                    mainActivity3.pressureUnitPref = "hPa";
                    mainActivity3.pressureUnitText.setText(mainActivity3.getString(R.string.hPa));
                    editorEdit3.putString("selected_pressure_unit", "hPa");
                } else if (i == R.id.radio_mmhg) {
                    mainActivity3.pressureUnitPref = "mmHg";
                    mainActivity3.pressureUnitText.setText(mainActivity3.getString(R.string.mmHg));
                    editorEdit3.putString("selected_pressure_unit", "mmHg");
                } else if (i == R.id.radio_inhg) {
                    mainActivity3.pressureUnitPref = "inHg";
                    mainActivity3.pressureUnitText.setText(mainActivity3.getString(R.string.inHg));
                    editorEdit3.putString("selected_pressure_unit", "inHg");
                }
                editorEdit3.apply();
                this.dialog.dismiss();
                break;
        }
    }
}
