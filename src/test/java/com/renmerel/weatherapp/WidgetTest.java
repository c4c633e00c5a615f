/*
 * Robolectric tests of the weather widget. addWidget puts the two API keys into ApiKeyLoader's
 * static fields and creates a widget through the shadow AppWidgetManager, so the provider gets its
 * update. It then waits for the last forecast view to fill, because the requests finish in the
 * background. Each test reads the widget's views by id and, where needed, calls WeatherCallback
 * directly with a hand-made reply. The @After method clears the keys so that one test's keys never
 * reach the next.
 */
package com.renmerel.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.weather.ApiKeyLoader;
import app.weather.WeatherCallback;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * These fields are built for each test instance, and a fresh instance is made for every test,
     * so each test works on that test's application and manager.
     */
    private final AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
    private final ShadowAppWidgetManager widgets = shadowOf(manager);

    @After
    public void forgetKeys() {
        ApiKeyLoader.apiKey = null;
        ApiKeyLoader.weatherApiKey = null;
    }

    // Adds a widget: the manager sends the provider its update, as the launcher does.
    private int addWidget(String openWeatherKey, String weatherApiKey) {
        ApiKeyLoader.apiKey = openWeatherKey;
        ApiKeyLoader.weatherApiKey = weatherApiKey;
        int id = widgets.createWidget(WeatherWidget.class, R.layout.weather_widget);
        // Only maxtemp_3 is awaited because it fills even when the first key is null, which the
        // second test relies on; tests that need more views wait again.
        TestWaits.until(() -> !text(id, R.id.maxtemp_3).isEmpty());
        return id;
    }

    private String text(int widget, int view) {
        // Reads the widget's view as the shadow manager has applied it; an id that is not a
        // TextView would throw ClassCastException.
        return ((TextView) widgets.getViewFor(widget).findViewById(view)).getText().toString();
    }

    /**
     * Takes the UTC date that many days ahead, at midnight in the system zone, and names its
     * weekday in the default locale; e.g. days = 1 on a UTC Wednesday gives "Thu" in an English
     * locale.
     */
    private static String weekday(int days) {
        LocalDate date = LocalDate.now(ZoneOffset.UTC).plusDays(days);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    @Test
    public void updateFillsTheWidgetFromBothServices() {
        int id = addWidget("owm-stand-in-key", "wapi-stand-in-key-2");
        // The city comes from the other request, which may finish after the forecast request that
        // addWidget awaited.
        TestWaits.until(() -> !text(id, R.id.cityTextView).isEmpty());
        assertEquals("London", text(id, R.id.cityTextView));
        assertEquals("15°", text(id, R.id.temperatureTextView));
        assertEquals("broken clouds", text(id, R.id.weatherDescriptionTextView));
        // Expects time, weekday and month with day, e.g. "09:41, Mon, Jan 6".
        assertTrue(text(id, R.id.dateTextView).matches("\\d\\d:\\d\\d, \\S+, \\S+ \\d+"));
        assertEquals(R.drawable.cloudss, shadowOf(widgets.getViewFor(id).findViewById(R.id.weatherIconImageView)
                .getBackground()).getCreatedFromResId());
        // The two arrays are paired by index and the loop runs over views.length, so both must
        // keep the same order and length. The first pair has no weekday view; inttext3 and
        // inttext4 hold the weekdays one and two days ahead.
        String[] expected = {"8°", "15°", weekday(1), "9°", "16°", weekday(2), "7°", "13°"};
        int[] views = {R.id.mintemp_si, R.id.maxtemp_si, R.id.inttext3, R.id.mintemp_2, R.id.maxtemp_2,
                R.id.inttext4, R.id.mintemp_3, R.id.maxtemp_3};
        for (int i = 0; i < views.length; i++) {
            assertEquals(expected[i], text(id, views[i]));
        }
    }

    @Test
    public void aMissingKeySkipsItsRequestAndAnIncompleteReplyChangesNothing() throws Exception {
        // With no first key, that request is never sent: the city stays empty and nothing is
        // logged under the RequestErrorHandler tag.
        int id = addWidget(null, "wapi-stand-in-key-2");
        assertEquals("", text(id, R.id.cityTextView));
        assertTrue(ShadowLog.getLogsForTag("RequestErrorHandler").isEmpty());

        WeatherWidget widget = (WeatherWidget) widgets.getAppWidgetProviderFor(id);
        // The callbacks get a fresh RemoteViews, while the asserts read the views the manager
        // already shows.
        RemoteViews views = new RemoteViews(RuntimeEnvironment.getApplication().getPackageName(), R.layout.weather_widget);
        // The test treats both replies as incomplete; the second forecast day, for instance, has
        // an empty day object. The asserts after them check that neither reply changed the widget:
        // the city stays empty and mintemp_si keeps the 8° from the update.
        new WeatherCallback(widget, views, manager, id, 0).onResponse(new JSONObject(
                "{\"name\":\"Paris\",\"main\":{\"temp\":3},\"weather\":[{\"description\":\"fog\",\"icon\":\"50d\"}]}"));
        new WeatherCallback(widget, views, manager, id, 1).onResponse(new JSONObject("{\"forecast\":{\"forecastday\":["
                + "{\"date\":\"2025-01-01\",\"day\":{\"mintemp_c\":1,\"maxtemp_c\":2}},{\"date\":\"2025-01-02\",\"day\":{}}]}}"));
        assertEquals("", text(id, R.id.cityTextView));
        assertEquals("8°", text(id, R.id.mintemp_si));
    }
}
