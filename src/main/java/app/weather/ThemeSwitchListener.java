/*
 * One change listener with two behaviours fixed at construction by mode, with target cast to match
 * and throwing ClassCastException on a mismatch. Mode 0 recolours the activity's seven info cards
 * for dark or light and stores the choice. Any other mode forwards the event to a Chip's own
 * listener.
 */
package app.weather;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.R;
import com.google.android.material.chip.Chip;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback target;
    /**
     * A mode of 0 expects a MainActivity target, and any other mode expects a Chip.
     */
    public final int mode;

    public ThemeSwitchListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // Checked picks the dark colour resource and unchecked the light one, and the same
                // colour goes to all seven cards.
                int cardColor = isChecked ? R.color.chip_text_selected_dark : R.color.chip_text_selected_light;
                activity.infoCard1.setCardBackgroundColor(activity.getResources().getColor(cardColor));
                activity.infoCard2.setCardBackgroundColor(activity.getResources().getColor(cardColor));
                activity.infoCard3.setCardBackgroundColor(activity.getResources().getColor(cardColor));
                activity.infoCard4.setCardBackgroundColor(activity.getResources().getColor(cardColor));
                activity.infoCard5.setCardBackgroundColor(activity.getResources().getColor(cardColor));
                activity.infoCard6.setCardBackgroundColor(activity.getResources().getColor(cardColor));
                activity.infoCard7.setCardBackgroundColor(activity.getResources().getColor(cardColor));
                // Stores the choice under "theme_dark" for later reads. apply() returns at once
                // and writes in the background.
                SharedPreferences.Editor editor = activity.settingsPrefs.edit();
                editor.putBoolean("theme_dark", isChecked);
                editor.apply();
                break;
        default:
            Chip chip = (Chip) target;
            // Forwards the change to the chip's own listener, and only when one is set.
            CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
            break;
        }
    }
}
