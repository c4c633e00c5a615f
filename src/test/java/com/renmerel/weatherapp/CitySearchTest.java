/*
 * Drives MainActivity through complete searches and checks each shown field against fixed expected
 * values. It waits with TestWaits.until because the replies arrive asynchronously. The static
 * helpers open, search, text, shown and hourLabel are reused by ScreenTest and DisplayRulesTest,
 * so changing them changes those tests too. Every search starts only after open has seen the
 * "api_key_1" preference filled.
 */
package com.renmerel.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Weather for a city, end to end against the stand-in services (values from stubs/services/data.properties). */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    static MainActivity open() {
        // setup() runs the activity through create, start and resume before the wait begins.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only once "api_key_1" is non-empty, so searches are never issued before the
        // start-up key is stored.
        TestWaits.until(() -> !a.getPref("api_key_1").isEmpty());
        return a;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int shown(ImageView view) {
        // Robolectric's shadow reports the resource id the drawable was created from, so icons can
        // be compared as R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void search(MainActivity a, String city) {
        a.cityInput.setText(city);
        a.searchButton.performClick();
    }

    static String hourLabel(long epochSeconds) {
        // The pattern gives the hour without a leading zero, then AM/PM, a newline, and month/day.
        SimpleDateFormat f = new SimpleDateFormat("Ha \n M/dd", Locale.getDefault());
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Integer division floors the time to a 10800 s (3 h) slot, and +1 moves to the start of
        // the next slot in UTC. For example, 10000 s floors to slot 0, then becomes 10800 s, which
        // formats as "3AM".
        return f.format(new Date((epochSeconds / 10800 + 1) * 10800 * 1000));
    }

    @Test
    public void searchShowsTheCitysWeatherForecastsAirAndUv() {
        MainActivity a = open();
        // Computed before the search, so if a slot boundary passes during the waits, the check at
        // the end can accept either label.
        String firstHour = hourLabel(System.currentTimeMillis() / 1000);
        search(a, "london");
        // The wait is on the city name only. The assertions that follow assume the whole
        // current-weather block is filled in the same update.
        TestWaits.until(() -> a.locationText.getText().toString().startsWith("London\n"));
        assertEquals("London\nWind Direction: South-West", a.locationText.getText().toString());
        assertEquals("15°\n", a.temperatureText.getText().toString());
        assertEquals("14°\n", a.feelsLikeText.getText().toString());
        assertEquals("broken clouds\n", a.descriptionText.getText().toString());
        assertEquals("72%\n", a.humidityText.getText().toString());
        assertEquals("1012hPa", a.pressureText.getText().toString());
        assertEquals("4m/s", a.windSpeedText.getText().toString());
        assertEquals("   South-West", a.windDirectionText.getText().toString());
        ImageView arrow = a.findViewById(R.id.windArrow);
        assertEquals(R.drawable.southwest, shown(arrow));
        assertEquals("9 km", a.visibilityText.getText().toString());
        assertEquals("75%\n", a.cloudinessText.getText().toString());
        assertEquals(" 07:43", a.sunriseText.getText().toString());
        assertEquals(" 16:21", a.sunsetText.getText().toString());
        View background = a.findViewById(R.id.forecastLayout);
        assertEquals(R.drawable.cloudss, shadowOf(background.getBackground()).getCreatedFromResId());
        // After a search the input is cleared, while the query is stored exactly as typed
        // (lowercase) under lastCity.
        assertEquals("", a.cityInput.getText().toString());
        assertEquals("london", a.getSharedPreferences("WeatherAppPrefs", 0).getString("lastCity", ""));

        // met.no: one row per local day; tomorrow spans the whole day of the record (min 9, max 16, rain).
        TestWaits.until(() -> a.dailyRecycler.getChildCount() >= 4 && a.hourlyRecycler.getChildCount() == 24
                && a.pm25Text.getText().toString().startsWith("PM") && a.statusText.getText().length() > 0
                && a.maxTempText.getText().length() > 0);
        // The label is formatted in the device's default zone and locale. The row is found by its
        // label rather than by position because the number of daily rows before it is not fixed.
        // In these rows, text_city holds the day, temperature the minimum, text_date the maximum,
        // and text_description the humidity.
        String label = new SimpleDateFormat("E, dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 86400000L));
        // If no row carries tomorrow's label, orElseThrow throws NoSuchElementException and the
        // test fails.
        View tomorrow = IntStream.range(0, a.dailyRecycler.getChildCount()).mapToObj(a.dailyRecycler::getChildAt)
                .filter(row -> text(row, R.id.text_city).equals(label)).findFirst().orElseThrow();
        assertEquals("9°", text(tomorrow, R.id.temperature));
        assertEquals("16°", text(tomorrow, R.id.text_date));
        assertEquals("80%", text(tomorrow, R.id.text_description));
        assertEquals(R.drawable.ic_rain_24, shown(tomorrow.findViewById(R.id.icon_weather)));

        // WeatherAPI forecast, today's first day in Celsius: london.daily.max/min 15 and 8.
        assertEquals("15°", a.maxTempText.getText().toString());
        assertEquals("8°", a.minTempText.getText().toString());

        // OpenWeather forecast: 24 three-hourly rows from the next slot on.
        String shownHour = text(a.hourlyRecycler.getChildAt(0), R.id.time);
        // The first hourly row must start at the next 3-hour slot, whether that slot is computed
        // before or after the wait.
        assertTrue(shownHour, shownHour.equals(firstHour) || shownHour.equals(hourLabel(System.currentTimeMillis() / 1000)));

        assertEquals("Air quality: Fair", a.headerText.getText().toString());
        assertEquals(" The air is acceptable for most people.", a.airQualityMessageText.getText().toString());
        // Each pollutant text carries its own label. The PM2.5 text has no space after its colon,
        // unlike the others.
        assertEquals("PM2.5:8 PM10: 13 CO: 230 NO: 1 NO2: 19 O3: 52 SO2: 3 NH3: 1", String.join(" ",
                a.pm25Text.getText(), a.pm10Text.getText(), a.coText.getText(), a.noText.getText(), a.no2Text.getText(),
                a.o3Text.getText(), a.so2Text.getText(), a.nh3Text.getText()));
        // The UV index appears three ways: the number as text, the word band, and the progress of
        // the bar.
        assertEquals("2", a.loadingText.getText().toString());
        assertEquals("Low", a.statusText.getText().toString());
        assertEquals(2, a.loadingBar.getProgress());
    }

    @Test
    public void reopeningShowsTheLastSearchedCity() {
        // A key and a saved city search are written before the activity is built. The start
        // therefore restores the Tokyo search itself, with no click and no wait for the key.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", 0).edit()
                .putString("api_key_1", "owm-stand-in-key").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("WeatherAppPrefs", 0).edit()
                .putString("lastType", "city").putString("lastCity", "Tokyo").commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup, before any reply, a restored search already hides the input and shows
        // the content scroll.
        assertEquals(View.GONE, a.cityInput.getVisibility());
        assertEquals(View.VISIBLE, a.contentScroll.getVisibility());
        TestWaits.until(() -> a.locationText.getText().toString().startsWith("Tokyo\n"));
        assertEquals("22°\n", a.temperatureText.getText().toString());
        assertEquals("clear sky\n", a.descriptionText.getText().toString());
        // The timezone handler starts the place's clock a second later: UTC + 9 h.
        TestWaits.until(() -> a.timezoneOffsetSeconds == 32400);
        // Moving the simulated clock forward one second lets the clock started by the timezone
        // handler tick at least once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.getDefault());
        clock.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        String shownTime = a.timeText.getText().toString();
        // Accepts the minute before, at, or after now at GMT+9, so crossing a minute boundary
        // during the test does not fail it.
        assertTrue(shownTime, IntStream.of(-1, 0, 1).mapToObj(m -> clock.format(new Date(System.currentTimeMillis() + m * 60000L)))
                .anyMatch(shownTime::equals));
    }

    @Test
    public void unknownCityReachesItsErrorListener() {
        MainActivity a = open();
        // Captured before the search, so the later check compares against the same CharSequence.
        CharSequence before = a.locationText.getText();
        search(a, "Atlantis");
        // Waits for the "Request 3 failed: HTTP 404" message logged under the "DailyViewHolder"
        // tag. The following assertion shows that a failed lookup leaves the location text
        // untouched.
        TestWaits.until(() -> ShadowLog.getLogsForTag("DailyViewHolder").stream()
                .anyMatch(l -> l.msg.startsWith("Request 3 failed: HTTP 404")));
        assertEquals(before, a.locationText.getText());
    }
}
