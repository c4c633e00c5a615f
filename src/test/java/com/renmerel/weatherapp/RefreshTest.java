/*
 * Covers the refresh button end to end: the permission check, reading the last known fix, the
 * coordinate weather fetch, and saving the fix into three preference files. It also checks that
 * two periodic work requests are scheduled under unique names. The WorkManager used here exposes
 * its works map keyed by name, and the tests read it directly. The last test checks that a saved
 * coordinate search is replayed when the activity starts.
 */
package com.renmerel.weatherapp;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the key, like CitySearchTest.open, so the refresh is only clicked once
        // "api_key_1" is set.
        TestWaits.until(() -> !a.getPref("api_key_1").isEmpty());
        return a;
    }

    @Test
    public void refreshShowsTheFixesWeatherSavesItAndSchedulesEachWorkerOnce() {
        // The permission and a GPS fix are in place before the activity opens, so the click reads
        // the location straight away without asking for permission.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6762);
        fix.setLongitude(139.6503);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity a = open();

        a.refreshButton.performClick();
        TestWaits.until(() -> a.locationText.getText().toString().startsWith("Tokyo\n"));
        assertEquals("clear sky\n", a.descriptionText.getText().toString());
        // The fix is stored three ways: as floats in WeatherAppPrefs with lastType, as strings in
        // the default preferences, and as floats in WeatherPrefs. Each reader depends on its own
        // key and type.
        SharedPreferences last = app.getSharedPreferences("WeatherAppPrefs", 0);
        assertEquals("coordinates", last.getString("lastType", ""));
        // A delta of 0 demands exact equality; it holds because both sides are the same double
        // narrowed to float.
        assertEquals(35.6762f, last.getFloat("lastLat", 0), 0);
        assertEquals(139.6503f, last.getFloat("lastLon", 0), 0);
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("35.6762", defaults.getString("latitude", ""));
        assertEquals("139.6503", defaults.getString("longitude", ""));
        SharedPreferences workers = app.getSharedPreferences("WeatherPrefs", 0);
        assertEquals(35.6762f, workers.getFloat("latitude", 0), 0);
        assertEquals(139.6503f, workers.getFloat("longitude", 0), 0);

        Map<String, PeriodicWorkRequest> works = WorkManager.getInstance(a).works;
        PeriodicWorkRequest alerts = works.get("WeatherAlertWork"), updates = works.get("WeatherUpdateWork");
        assertSame(WeatherAlertWorker.class, alerts.workSpec.workerClass);
        assertSame(WeatherWorker.class, updates.workSpec.workerClass);
        // A second refresh replaces the alert request with a new object but keeps the update
        // request unchanged. The key order stays alerts then updates, so no new names appear.
        a.refreshButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("WeatherAlertWork", "WeatherUpdateWork"), List.copyOf(works.keySet()));
        assertNotSame(alerts, works.get("WeatherAlertWork"));
        assertSame(updates, works.get("WeatherUpdateWork"));
    }

    @Test
    public void refreshAsksForThePermissionAndReportsAMissingFix() {
        MainActivity a = open();
        a.refreshButton.performClick();
        // Without the permission, the click requests fine location with request code 1 instead of
        // reading a fix.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[] {ACCESS_FINE_LOCATION}, asked.requestedPermissions);

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // Delivering the grant through onRequestPermissionsResult runs the refresh again. With no
        // fix set, it shows the "Unable to get location" toast and schedules no work.
        a.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to get location", ShadowToast.getTextOfLatestToast());
        assertTrue(WorkManager.getInstance(a).works.isEmpty());
    }

    @Test
    public void reopeningRepeatsTheSavedCoordinatesFetches() {
        // The key and the saved coordinates are stored before start, so opening replays both the
        // weather fetch and the timezone fetch. -18000 s is the -5 h offset.
        app.getSharedPreferences("AppPrefs", 0).edit().putString("api_key_1", "owm-stand-in-key").commit();
        app.getSharedPreferences("WeatherAppPrefs", 0).edit().putString("lastType", "coordinates")
                .putFloat("lastLat", 40.7128f).putFloat("lastLon", -74.006f).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestWaits.until(() -> a.locationText.getText().toString().startsWith("New York\n"));
        TestWaits.until(() -> a.timezoneOffsetSeconds == -18000);
    }
}
