/*
 * Feeds hand-built JSON straight into MainActivity.displayWeather, ForecastCallback,
 * LocationAirQualityHandler and UvCallback without any network, and checks the texts, drawables
 * and colours they set. Unit preferences are plain activity fields read on each displayWeather
 * call, so the tests set them just before the call. The response builders include only the fields
 * each rule reads.
 */
package com.renmerel.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.weather.ForecastCallback;
import app.weather.LocationAirQualityHandler;
import app.weather.UvCallback;

import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the weather display rests on, through the app's own parsing and handlers. */
@RunWith(RobolectricTestRunner.class)
public class DisplayRulesTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own freshly set-up
     * activity.
     */
    private final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Only the wind degree, the icon code and the timezone offset vary. Sunrise 1700000000 and
     * sunset 1700040000 are 40000 s (11 h 06 m 40 s) apart.
     */
    static String weather(int deg, String icon, int offset) {
        return "{\"name\":\"Testville\",\"coord\":{\"lat\":1.5,\"lon\":2.5},\"main\":{\"temp\":20,\"feels_like\":19,"
                + "\"humidity\":40,\"pressure\":1013},\"clouds\":{\"all\":5},\"sys\":{\"sunrise\":1700000000,"
                + "\"sunset\":1700040000},\"timezone\":" + offset + ",\"wind\":{\"speed\":10,\"deg\":" + deg + "},"
                + "\"dt\":1700000000,\"weather\":[{\"icon\":\"" + icon + "\",\"description\":\"test sky\"}],\"visibility\":9999}";
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int image(View row) {
        return CitySearchTest.shown(row.findViewById(R.id.icon_weather));
    }

    @Test
    public void currentWeatherUnitsAndLocalTimes() {
        // At offset 3600, the sunrise shows as 23:13. The sunset is 11 h 06 m 40 s later in UTC,
        // which puts it at 09:20 UTC, and it shows as 10:20 at +1 h.
        a.displayWeather(weather(240, "01d", 3600));
        assertEquals("20°\n 10m/s 1013hPa 9 km", a.temperatureText.getText() + " " + a.windSpeedText.getText()
                + " " + a.pressureText.getText() + " " + a.visibilityText.getText());
        // 1700000000 is 2023-11-14 22:13:20 UTC, shown at the place's offset (+1 h)
        assertEquals(" 23:13 10:20 Tue, 14 Nov", a.sunriseText.getText() + "" + a.sunsetText.getText() + " " + a.dateText.getText());

        // Changing these fields does not redraw anything; only the next displayWeather call uses
        // them.
        a.temperatureUnitPref = "fahrenheit";
        a.windUnitPref = "kilometers_per_hour";
        a.pressureUnitPref = "mmHg";
        // Worked values: 20 °C gives 68 °F, and 19 °C gives 66.2, shown as 66. 10 m/s × 3.6 gives
        // 36 km/h. 1013 hPa × 0.75006 gives 759.8, shown as 759, so pressure is truncated. Offset
        // 36000 (+10 h) pushes dt 22:13 UTC past midnight, so the date moves one day later.
        a.displayWeather(weather(240, "01d", 36000));
        assertEquals("68°\n 66°\n 36km/h 759mmHg Wed, 15 Nov", a.temperatureText.getText() + " " + a.feelsLikeText.getText()
                + " " + a.windSpeedText.getText() + " " + a.pressureText.getText() + " " + a.dateText.getText());
        a.windUnitPref = "miles_per_hour";
        a.pressureUnitPref = "inHg";
        a.displayWeather(weather(240, "01d", 0));
        // 10 m/s × 2.23694 is 22.37, shown as 22 mph. 1013 hPa × 0.02953 is 29.91 inHg.
        assertEquals("22mph 29.91inHg", a.windSpeedText.getText() + " " + a.pressureText.getText());

        // a response missing fields changes nothing from the failing field on
        a.displayWeather("{\"name\":\"Nowhere\"}");
        assertEquals("Testville\nWind Direction: South-West", a.locationText.getText().toString());
    }

    @Test
    public void windDirectionBandsAndArrow() {
        // 23° already counts as North-East, and 358° wraps back to North. At 361° the name is
        // empty but the north arrow is still chosen, so the name and the arrow are picked by
        // separate rules.
        Object[][] cases = {{0, "North", R.drawable.north}, {2, "North", R.drawable.north}, {23, "North-East", R.drawable.northeast},
            {89, "East", R.drawable.east}, {135, "South-East", R.drawable.southeast},
            {180, "South", R.drawable.south}, {225, "South-West", R.drawable.southwest}, {270, "West", R.drawable.west},
            {300, "North-West", R.drawable.northwest}, {358, "North", R.drawable.north}, {361, "", R.drawable.north}};
        for (Object[] c : cases) {
            a.displayWeather(weather((Integer) c[0], "01d", 0));
            assertEquals("   " + c[1], a.windDirectionText.getText().toString());
            assertEquals("deg " + c[0], c[2], CitySearchTest.shown(a.findViewById(R.id.windArrow)));
        }
    }

    @Test
    public void iconPicksTheBackground() {
        // Day and night forms of the same code pick different backgrounds. An unknown code such as
        // "99x" falls back to smallclouds.
        Object[][] cases = {{"01d", R.drawable.skyclear}, {"01n", R.drawable.clearnight}, {"04n", R.drawable.manyclouds},
            {"11d", R.drawable.stormynight2}, {"50n", R.drawable.mistnight}, {"99x", R.drawable.smallclouds}};
        for (Object[] c : cases) {
            a.displayWeather(weather(0, (String) c[0], 0));
            assertEquals((String) c[0], c[1], shadowOf(a.findViewById(R.id.forecastLayout).getBackground()).getCreatedFromResId());
        }
    }

    static String step(String time, double temp, int humidity, String symbol, double rain) {
        // A null symbol leaves out next_6_hours entirely, so the step has only its instant
        // temperature and humidity.
        String next = symbol == null ? "" : ",\"next_6_hours\":{\"summary\":{\"symbol_code\":\"" + symbol
                + "\"},\"details\":{\"precipitation_amount\":" + rain + "}}";
        return "{\"time\":\"" + time + "\",\"data\":{\"instant\":{\"details\":{\"air_temperature\":" + temp
                + ",\"relative_humidity\":" + humidity + "}}" + next + "}}";
    }

    @Test
    public void dailyRowsGroupTheStepsByLocalDay() throws Exception {
        TimeZone deviceZone = TimeZone.getDefault();
        // Putting the default zone far from +9 h makes any grouping by the device zone fall on
        // other days. The finally block restores it so later tests are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles")); // the device's zone must not shift the days
        JSONObject json = new JSONObject("{\"properties\":{\"timeseries\":[" + String.join(",",
                step("2026-01-01T00:00:00Z", 7, 45, "clearsky_day", 0.4), // 09:00 on the 1st at +9 h
                step("2026-01-01T12:00:00Z", 12, 50, "rain", 1.6), // 21:00 on the 1st at +9 h
                step("2026-01-01T14:00:00Z", 9, 60, "cloudy", 0),
                step("2026-01-01T15:00:00Z", 18, 70, null, 0), // midnight: the 2nd
                step("2026-01-01T20:00:00Z", 20, 80, "fog", 3)) + "]}}");
        try {
            // The third argument is 0 here, with a met.no JSON object, and 1 in the hourly test,
            // with an OpenWeather string.
            new ForecastCallback(a, 32400, 0).onResponse(json);
        } finally {
            TimeZone.setDefault(deviceZone);
        }
        // At +9 h the steps at 00Z, 12Z and 14Z fall at 09:00, 21:00 and 23:00 on the first local
        // day. The steps at 15Z and 20Z fall at 00:00 and 05:00 on the next day. That gives two
        // rows.
        assertEquals(2, a.dailyRecycler.getChildCount());
        View first = a.dailyRecycler.getChildAt(0), second = a.dailyRecycler.getChildAt(1);
        // Minimum 7 and maximum 12 come from all three steps. Humidity 45, the sunny icon and the
        // precipitation come from the day's first step only, so its 0.4 mm shows as 0mm and the
        // 1.6 mm of rain later is ignored.
        assertEquals("Thu, 01 7° 12° 45% 0mm", String.join(" ", text(first, R.id.text_city), text(first, R.id.temperature),
                text(first, R.id.text_date), text(first, R.id.text_description), text(first, R.id.text_time)));
        assertEquals(R.drawable.sunny, image(first));
        // The second day's first step has no next_6_hours. Its icon is therefore unknown and its
        // precipitation 0mm, even though the later step carries fog and 3 mm; humidity 70 also
        // comes from that first step.
        assertEquals("Fri, 02 18° 20° 70% 0mm", String.join(" ", text(second, R.id.text_city), text(second, R.id.temperature),
                text(second, R.id.text_date), text(second, R.id.text_description), text(second, R.id.text_time)));
        assertEquals(R.drawable.ic_unknown_24, image(second));
    }

    @Test
    public void hourlyRowsComeFromTheForecastList() {
        // The first entry is complete. The second has no main and an empty weather array. The loop
        // adds 28 entries with only temp 1 and icon 01d, making 30 entries, of which 24 rows are
        // shown.
        StringBuilder list = new StringBuilder("{\"dt\":0,\"main\":{\"temp\":20.4,\"humidity\":81},"
                + "\"weather\":[{\"icon\":\"10n\"}],\"rain\":{\"3h\":2.6}},{\"dt\":10800,\"weather\":[]}");
        for (int i = 2; i < 30; i++) {
            list.append(",{\"dt\":").append(i * 10800).append(",\"main\":{\"temp\":1},\"weather\":[{\"icon\":\"01d\"}]}");
        }
        a.temperatureUnitPref = "fahrenheit";
        // At offset 3600, dt 0 (00:00 UTC) shows as 1AM. 20.4 °C is 68.72 °F, shown as 69, and 2.6
        // mm shows as 3mm. Unlike pressure, these values are rounded.
        new ForecastCallback(a, 3600, 1).onResponse("{\"list\":[" + list + "]}");
        assertEquals(24, a.hourlyRecycler.getChildCount());
        View first = a.hourlyRecycler.getChildAt(0), second = a.hourlyRecycler.getChildAt(1);
        assertEquals("1AM \n 1/01|69°|81%|3mm", String.join("|", text(first, R.id.time), text(first, R.id.temperature),
                text(first, R.id.humidity), text(first, R.id.text_precipitation)));
        assertEquals(R.drawable.ic_rain_24, image(first));
        // A missing main reads as 0 °C, which shows as 32°, with 0% humidity. The empty weather
        // array gives the unknown icon.
        assertEquals("4AM \n 1/01|32°|0%|0mm", String.join("|", text(second, R.id.time), text(second, R.id.temperature),
                text(second, R.id.humidity), text(second, R.id.text_precipitation)));
        assertEquals(R.drawable.ic_unknown_24, image(second));
        // Entry 5 has dt 54000, which is 15:00 UTC and shows as 4PM at +1 h. Its icon 01d maps to
        // sunny.
        View afternoon = a.hourlyRecycler.getChildAt(5);
        assertEquals("4PM \n 1/01", text(afternoon, R.id.time));
        assertEquals(R.drawable.sunny, image(afternoon));
    }

    @Test
    public void airQualityBands() {
        String[] headers = {"Good", "Fair", "Moderate", "Poor", "Dangerous", "No data"};
        String[] messages = {"The air is clean: enjoy your time outside.", "The air is acceptable for most people.",
            "Sensitive people should limit long time outside.", "Everyone should limit time outside.",
            "Stay inside and keep the windows closed.", "No air-quality data for this place."};
        String[] uvLabels = {"Low", "Moderate", "High", "Very high", "Extreme", "Extreme+"};
        TextView uvLabel = a.findViewById(R.id.uv_label);
        // aqi 1 to 6 index the header and message arrays, and 6 gives "No data" rather than an
        // error. The uv_label view also follows aqi, showing the UV words in the same order.
        for (int aqi = 1; aqi <= 6; aqi++) {
            new LocationAirQualityHandler(a).onResponse("{\"list\":[{\"main\":{\"aqi\":" + aqi + "},\"components\":{\"co\":1,"
                    + "\"no\":2,\"no2\":3,\"o3\":4,\"so2\":5,\"pm2_5\":12.6,\"pm10\":7,\"nh3\":8}}]}");
            assertEquals("Air quality: " + headers[aqi - 1], a.headerText.getText().toString());
            assertEquals(" " + messages[aqi - 1], a.airQualityMessageText.getText().toString());
            assertEquals(uvLabels[aqi - 1], uvLabel.getText().toString());
        }
        // pm2_5 12.6 shows rounded, as 13.
        assertEquals("PM2.5:13", a.pm25Text.getText().toString());
        // Without a components object the header becomes "No data", even though aqi is 1.
        new LocationAirQualityHandler(a).onResponse("{\"list\":[{\"main\":{\"aqi\":1}}]}");
        assertEquals("Air quality: No data", a.headerText.getText().toString());
    }

    @Test
    public void uvBands() throws Exception {
        // The band comes from the raw value, while the text and the progress use the rounded one.
        // 2.6 shows "3" but is Medium; 5.0 is Medium and 5.01 is High, yet both show "5"; 10.5
        // shows "11" and is Extreme.
        Object[][] cases = {{2.0, "2", "Low", "#4CAF50"}, {2.6, "3", "Medium", "#FFEB3B"}, {5.0, "5", "Medium", "#FFEB3B"},
            {5.01, "5", "High", "#FF9800"}, {10.0, "10", "Very high", "#F44336"}, {10.5, "11", "Extreme", "#9C27B0"}};
        for (Object[] c : cases) {
            new UvCallback(a, 1).onResponse(new JSONObject("{\"current\":{\"temp_c\":20,\"uv\":" + c[0] + "},\"location\":{\"localtime\":\"x\"}}"));
            assertEquals(c[1] + " " + c[2], a.loadingText.getText() + " " + a.statusText.getText());
            assertEquals(Color.parseColor((String) c[3]), a.loadingText.getCurrentTextColor());
            assertEquals(Integer.parseInt((String) c[1]), a.loadingBar.getProgress());
        }
        // Without a location object nothing is updated, so "11" from the last case remains instead
        // of "1".
        new UvCallback(a, 1).onResponse(new JSONObject("{\"current\":{\"temp_c\":20,\"uv\":1}}"));
        assertEquals("11", a.loadingText.getText().toString());
    }
}
