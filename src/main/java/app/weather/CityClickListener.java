/*
 * Reacts to a tap in the city list: the tapped item, read as a String, goes to the activity's two
 * fetch methods and to saveCity, then the input is hidden and emptied and the refresh button is
 * hidden.
 */
package app.weather;

import android.view.View;
import android.widget.AdapterView;

import com.renmerel.weatherapp.MainActivity;

public final class CityClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public CityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast assumes the list holds Strings, so any other item type throws
        // ClassCastException here.
        String selectedCity = (String) parent.getItemAtPosition(position);
        activity.fetchWeatherByCity(selectedCity);
        activity.saveCity(selectedCity);
        activity.fetchWeatherByCityName(selectedCity);
        activity.cityInput.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.INVISIBLE);
        // Only while revealContentPending is set is the content revealed; clearing the flag makes
        // later picks skip this.
        if (activity.revealContentPending) {
            activity.contentScroll.setVisibility(View.VISIBLE);
            activity.revealContentPending = false;
        }
        activity.cityInput.setText("");
    }
}
