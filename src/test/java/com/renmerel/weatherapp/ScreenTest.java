/*
 * Checks MainActivity's wiring: view binding, the loading shimmer and its delayed end, the unit
 * dialogs stored in the "settings" preferences, theme and flag switches restored by a second
 * activity, bottom navigation with the radar round trip, outside links, and dragging the hourly
 * strip. Stored units only apply on the next display, so tests call displayWeather with the fixed
 * WEATHER response after changing one. Preferences persist between activities within a test, which
 * the restore checks rely on.
 */
package com.renmerel.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.weather.DailyForecast;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    // London, 20 °C, wind 10 m/s from the east, 1013 hPa
    private static final String WEATHER = "{\"name\":\"London\",\"main\":{\"temp\":20,\"feels_like\":20,"
            + "\"humidity\":50,\"pressure\":1013},\"clouds\":{\"all\":20},\"sys\":{\"sunrise\":1700000000,"
            + "\"sunset\":1700030000},\"timezone\":0,\"wind\":{\"speed\":10,\"deg\":90},\"dt\":1700010000,"
            + "\"weather\":[{\"icon\":\"01d\",\"description\":\"clear sky\"}],\"visibility\":10000,"
            + "\"coord\":{\"lat\":51.5074,\"lon\":-0.1278}}";

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        // Unlike CitySearchTest.open, this does not wait for the key, so network replies may still
        // be pending when the test acts.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /**
     * Clicks the settings row, takes the newest dialog, and checks which radio is checked when it
     * opens. View.NO_ID means none is checked.
     */
    private static Dialog openDialog(MainActivity a, int rowId, int groupId, int checkedId) {
        a.findViewById(rowId).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(checkedId, ((RadioGroup) d.findViewById(groupId)).getCheckedRadioButtonId());
        return d;
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertCards(MainActivity a, int colorRes) {
        // Each of the seven cards must have a ColorDrawable background; any other drawable would
        // make the cast throw.
        int color = a.getColor(colorRes);
        for (CardView card : new CardView[] {a.infoCard1, a.infoCard2, a.infoCard3, a.infoCard4, a.infoCard5,
                a.infoCard6, a.infoCard7}) {
            assertEquals(color, ((ColorDrawable) card.getBackground()).getColor());
        }
    }

    @Test
    public void launcherOpensMainScreenWithViewsBoundAndOtherScreensOpen() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Every public field of a View type must be non-null after setup, so an unbound field
        // fails with its name as the message.
        for (Field f : MainActivity.class.getFields()) {
            if (View.class.isAssignableFrom(f.getType())) {
                assertNotNull(f.getName(), f.get(a));
            }
        }
        assertNotNull(a.locationClient);
        Activity donation = Robolectric.buildActivity(DonationActivity.class).setup().get();
        // The donation screen's content root must hold exactly one child view.
        assertEquals(1, ((android.view.ViewGroup) donation.findViewById(android.R.id.content)).getChildCount());
        assertNotNull(Robolectric.buildActivity(RadarActivity.class).setup().get().findViewById(R.id.radarWebView));
    }

    @Test
    public void shimmerRunsUntilDelayedRefreshEndsLoading() {
        // Uptime is Robolectric's simulated clock, which idle() advances as it runs delayed tasks.
        long opened = SystemClock.uptimeMillis();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The animator is reached through the mShimmerDrawable and mValueAnimator fields, which
        // must stay accessible for this test.
        ValueAnimator shimmer = controller.get().loadingShimmer.mShimmerDrawable.mValueAnimator;
        assertTrue(shimmer.isStarted());
        // After create alone the shimmer is already running; the remaining lifecycle steps follow
        // only after that check.
        controller.start().postCreate(null).resume().visible();
        // Robolectric idles a running animation to its end (and an endless repeat is cut to two
        // cycles): with a long cycle the shimmer runs until DelayedRefresh stops it, 15 s in
        shimmer.setDuration(60_000);
        shimmer.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shimmer.isStarted());
        assertEquals(View.GONE, controller.get().loadingShimmer.getVisibility());
        long stoppedAt = SystemClock.uptimeMillis() - opened;
        // A stop between 15000 and 16000 ms shows it came from the delayed refresh, not from the
        // 60 s animation ending.
        assertTrue(stoppedAt + " ms", stoppedAt >= 15_000 && stoppedAt < 16_000);
    }

    @Test
    public void temperatureDialogStoresPickAndNextWeatherUsesIt() {
        // Stored before opening, so the dialog shows it as the checked radio.
        prefs("settings").edit().putString("selected_temperature_unit", "celsius").commit();
        MainActivity a = open();
        Dialog d = openDialog(a, R.id.temperatureUnit2, R.id.temperatureUnitGroup, R.id.radio_celsius);
        // Picking a radio closes the dialog at once, stores the unit and updates the unit label.
        d.findViewById(R.id.radio_fahrenheit).performClick();
        assertFalse(d.isShowing());
        assertEquals("fahrenheit", prefs("settings").getString("selected_temperature_unit", ""));
        assertEquals("°F", text(a, R.id.temperatureUnit));
        a.displayWeather(WEATHER);
        // WEATHER's 20 °C shows as 68 °F.
        assertEquals("68°\n", a.temperatureText.getText().toString());
    }

    @Test
    public void windDialogStoresPickAndNextWeatherUsesIt() {
        prefs("settings").edit().putString("selected_wind_speed_unit", "kilometers_per_hour").commit();
        MainActivity a = open();
        assertEquals("km/h", text(a, R.id.windSpeedUnit));
        Dialog d = openDialog(a, R.id.windSpeedUnit2, R.id.windUnitGroup, R.id.radio_wind_kmph);
        d.findViewById(R.id.radio_wind_mph).performClick();
        assertFalse(d.isShowing());
        assertEquals("miles_per_hour", prefs("settings").getString("selected_wind_speed_unit", ""));
        assertEquals("mph", text(a, R.id.windSpeedUnit));
        a.displayWeather(WEATHER);
        // WEATHER's 10 m/s shows as 22 mph.
        assertEquals("22mph", a.windSpeedText.getText().toString());
    }

    @Test
    public void pressureDialogStoresPickAndNextWeatherUsesIt() {
        prefs("settings").edit().putString("selected_pressure_unit", "mmHg").commit();
        MainActivity a = open();
        assertEquals("mmHg", text(a, R.id.pressureUnit));
        Dialog d = openDialog(a, R.id.pressureUnit2, R.id.pressureUnitGroup, R.id.radio_mmhg);
        d.findViewById(R.id.radio_inhg).performClick();
        assertFalse(d.isShowing());
        assertEquals("inHg", prefs("settings").getString("selected_pressure_unit", ""));
        assertEquals("inHg", text(a, R.id.pressureUnit));
        a.displayWeather(WEATHER);
        // WEATHER's 1013 hPa shows as 29.91 inHg.
        assertEquals("29.91inHg", a.pressureText.getText().toString());
    }

    @Test
    public void storedUnitsMatchingNoCaseCheckNothingAndShowBaseUnits() {
        // no temperature unit stored: the default "metric" matches no case either
        prefs("settings").edit().putString("selected_wind_speed_unit", "knots")
                .putString("selected_pressure_unit", "psi").commit();
        // Unknown stored values ("knots", "psi", and the default for an unset temperature unit)
        // show the base unit labels, leave every radio unchecked, and display values without
        // conversion.
        MainActivity a = open();
        assertEquals("m/s", text(a, R.id.windSpeedUnit));
        openDialog(a, R.id.temperatureUnit2, R.id.temperatureUnitGroup, View.NO_ID).dismiss();
        openDialog(a, R.id.windSpeedUnit2, R.id.windUnitGroup, View.NO_ID).dismiss();
        openDialog(a, R.id.pressureUnit2, R.id.pressureUnitGroup, View.NO_ID).dismiss();
        a.displayWeather(WEATHER);
        assertEquals("20°\n", a.temperatureText.getText().toString());
        assertEquals("10m/s", a.windSpeedText.getText().toString());
        assertEquals("1013hPa", a.pressureText.getText().toString());
    }

    @Test
    public void themeSwitchColoursCardsAndIsRestored() {
        MainActivity a = open();
        assertCards(a, R.color.light_card_background);
        a.darkThemeSwitch.performClick();
        // A run-time switch colours the cards with chip_text_selected_dark, while a dark theme
        // restored at start uses dark_card_background. Both paths are checked on their own.
        assertCards(a, R.color.chip_text_selected_dark);
        assertTrue(prefs("settings").getBoolean("theme_dark", false));
        MainActivity again = open();
        assertTrue(again.darkThemeSwitch.isChecked());
        assertCards(again, R.color.dark_card_background);
    }

    @Test
    public void notificationAndSaveSwitchesStoreAndRestoreFlags() {
        MainActivity a = open();
        // Both switches write to the "save" file, under "notification_enabled" and "value", and a
        // fresh activity reads them back.
        a.notificationSwitch.performClick();
        a.saveSwitch.performClick();
        assertTrue(prefs("save").getBoolean("notification_enabled", false));
        assertTrue(prefs("save").getBoolean("value", false));
        MainActivity again = open();
        assertTrue(again.notificationSwitch.isChecked());
        assertTrue(again.saveSwitch.isChecked());
    }

    @Test
    public void bottomNavigationSwapsLayoutsAndRadarReturnsToWeather() {
        MainActivity a = open();
        View weather = a.findViewById(R.id.weatherLayout);
        View forecast = a.findViewById(R.id.forecastRecycler2);
        assertTrue(a.findViewById(R.id.nav_weather).isSelected());
        // The forecast tab hides the weather layout and shows forecastRecycler2 instead.
        a.findViewById(R.id.nav_forecast).performClick();
        assertEquals(View.GONE, weather.getVisibility());
        assertEquals(View.VISIBLE, forecast.getVisibility());
        a.findViewById(R.id.nav_radar).performClick();
        // Radar is opened for a result with request code 1. Any returned result, even
        // RESULT_CANCELED, brings back the weather tab and selects it.
        ShadowActivity.IntentForResult radar = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RadarActivity.class.getName(), radar.intent.getComponent().getClassName());
        assertEquals(1, radar.requestCode);
        shadowOf(a).receiveResult(radar.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, weather.getVisibility());
        assertEquals(View.GONE, forecast.getVisibility());
        assertTrue(a.findViewById(R.id.nav_weather).isSelected());
    }

    @Test
    public void configButtonOpensDonationAndConfigTextOpensDocument() {
        MainActivity a = open();
        // The config button starts DonationActivity, while the config text fires ACTION_VIEW for a
        // document address.
        a.findViewById(R.id.configButton).performClick();
        assertEquals(DonationActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.configText).performClick();
        Intent doc = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, doc.getAction());
        assertEquals("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing", doc.getDataString());
    }

    @Test
    public void xButtonClearsForecastAndOpensProfileInAppOrOnWeb() {
        MainActivity a = open();
        // The item is added first so the test can show that the click empties forecastItems before
        // it opens the profile.
        a.forecastItems.add(new DailyForecast());
        a.findViewById(R.id.btnSpotlight).performClick();
        assertTrue(a.forecastItems.isEmpty());
        // When nothing resolves the app profile URI, the web profile address is opened instead.
        assertEquals("https://x.com/SampleSkyFeed", shadowOf(a).getNextStartedActivity().getDataString());

        Uri profile = Uri.parse("twitter://user?id=1000000000000000000");
        ResolveInfo xApp = new ResolveInfo();
        xApp.activityInfo = new ActivityInfo();
        xApp.activityInfo.packageName = "com.twitter.android";
        xApp.activityInfo.name = "com.twitter.android.ProfileActivity";
        // Once PackageManager resolves the profile URI, the next click opens that URI. The choice
        // depends only on whether the intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, profile), xApp);
        a.findViewById(R.id.btnSpotlight).performClick();
        assertEquals(profile, shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void hourlyStripScrollsUnderADragToItsLastRow() {
        MainActivity a = CitySearchTest.open();
        CitySearchTest.search(a, "Sydney");
        TestWaits.until(() -> a.hourlyRecycler.getChildCount() == 24);
        // Idling after the rows appear lets layout finish, so positions and widths are final.
        shadowOf(Looper.getMainLooper()).idle();
        View strip = a.hourlyRecycler, last = a.hourlyRecycler.getChildAt(23);
        // Precondition: the last row starts out past the strip's right edge.
        assertTrue(last.getRight() > strip.getWidth());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN lands at the right edge and MOVE and UP at minus the last row's right edge. The
            // drag is longer than all the content, so the strip must clamp at its end.
            int x = action == MotionEvent.ACTION_DOWN ? strip.getWidth() : -last.getRight();
            strip.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
        }
        assertFalse(strip.canScrollHorizontally(1));
        // At the end, the last row's right edge lines up exactly with the visible right edge.
        assertTrue(last.getLeft() >= strip.getScrollX() && last.getRight() == strip.getScrollX() + strip.getWidth());
    }
}
