/*
 * Runs MainActivity and RadarActivity under Robolectric against the Firebase project and checks
 * where the loaded keys end up. A normal launch fills two prefs entries and
 * ApiKeyLoader.weatherApiKey, while a project without the document reaches onError and leaves the
 * static keys unchanged. The radar tests check the tile URL built from a stored place and that
 * Back returns to MainActivity whether or not the keys loaded. TestWaits.until polls for these
 * asynchronous results.
 */
package com.renmerel.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import app.weather.ApiKeyLoader;
import app.weather.KeyLoadCallback;
import app.weather.LocationStore;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApiKeysTest {

    @Test
    public void launchStoresBothKeysFromTheDocument() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("AppPrefs", 0);
        // The load finishes asynchronously after setup(), so the test waits for api_key_2 to
        // appear.
        TestWaits.until(() -> prefs.contains("api_key_2"));
        assertEquals("owm-stand-in-key", prefs.getString("api_key_1", null));
        assertEquals("wapi-stand-in-key-1", prefs.getString("api_key_2", null));
        // The static field and the api_key_2 pref hold different values, so each source is checked
        // separately.
        assertEquals("wapi-stand-in-key-2", ApiKeyLoader.weatherApiKey);
    }

    @Test
    public void missingDocumentReachesOnErrorAndKeepsTheKeys() {
        // Changing the project id makes the load fail with "Document does not exist".
        FirebaseApp.getInstance().projectId = "no-such-project";
        // Seeded values that let the test show a failed load leaves the keys unchanged.
        ApiKeyLoader.apiKey = "earlier-key";
        ApiKeyLoader.weatherApiKey = "earlier-weather-key";
        List<String> events = new ArrayList<>();
        ApiKeyLoader.loadKeys(new KeyLoadCallback() {
            @Override
            public void onError(Exception exc) {
                events.add("error: " + exc.getMessage());
            }

            @Override
            public void onLoaded() {
                events.add("loaded");
            }
        });
        TestWaits.until(() -> !events.isEmpty());
        // Exactly one callback arrives, onError, and onLoaded never runs.
        assertEquals(List.of("error: Document does not exist"), events);
        assertEquals("earlier-key", ApiKeyLoader.apiKey);
        assertEquals("earlier-weather-key", ApiKeyLoader.weatherApiKey);
    }

    @Test
    public void radarShowsTheMapAtTheStoredPlaceAndGoesBack() {
        // London's coordinates; ActivityCallback turns them into column 31 and row 21 at zoom 6.
        LocationStore.getInstance().latitude = 51.5074;
        LocationStore.getInstance().longitude = -0.1278;
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        WebView map = radar.findViewById(R.id.radarWebView);
        TestWaits.until(() -> shadowOf(map).getLastLoadedUrl() != null);
        assertEquals("https://tile.openweathermap.org/map/precipitation_new/6/31/21.png?appid=owm-stand-in-key",
                shadowOf(map).getLastLoadedUrl());
        // The radar stays open until Back is pressed.
        assertFalse(radar.isFinishing());
        radar.findViewById(R.id.backButton).performClick();
        Intent next = shadowOf(radar).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(radar.isFinishing());
    }

    @Test
    public void radarGoesBackWhenTheKeysDocumentIsMissing() {
        FirebaseApp.getInstance().projectId = "no-such-project";
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        // The callback's error log shows onError has run, and onError binds Back before returning.
        TestWaits.until(() -> ShadowLog.getLogsForTag("ActivityCallback").size() > 0);
        // No tile is loaded when the keys fail to load.
        assertNull(shadowOf((WebView) radar.findViewById(R.id.radarWebView)).getLastLoadedUrl());
        radar.findViewById(R.id.backButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(radar).getNextStartedActivity().getComponent().getClassName());
        assertTrue(radar.isFinishing());
    }
}
