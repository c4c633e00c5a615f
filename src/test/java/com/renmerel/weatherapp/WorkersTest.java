/*
 * Robolectric tests of the two workers. Before each test the API keys go into ApiKeyLoader's
 * static fields and London's coordinates go into the WeatherPrefs file. The on/off switches live
 * in a separate file named save. Workers run either through WorkManager, where schedule waits for
 * a notification and the first recorded run, or directly through doWork. The checks cover the
 * posted notifications and the run bookkeeping in WeatherPrefs (alert_count and last_alert_time);
 * last_alert_time also limits how often the weather worker may post.
 */
package com.renmerel.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.weather.AlertNotifier;
import app.weather.ApiKeyLoader;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notes = shadowOf(app.getSystemService(NotificationManager.class));
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("WeatherPrefs", 0);

    @Before
    public void londonAndKeys() {
        ApiKeyLoader.apiKey = "owm-stand-in-key";
        ApiKeyLoader.weatherApiKey = "wapi-stand-in-key-2";
        // commit writes synchronously, so the coordinates are stored before any worker reads them.
        prefs.edit().putFloat("latitude", 51.5074f).putFloat("longitude", -0.1278f).commit();
    }

    @After
    public void forgetKeys() {
        ApiKeyLoader.apiKey = null;
        ApiKeyLoader.weatherApiKey = null;
    }

    private void schedule(Class<? extends Worker> worker) {
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("test", 2, new PeriodicWorkRequest.Builder(worker, TimeUnit.MINUTES).build());
        // The wait ends when a notification exists and alert_count is exactly 1, that is, after
        // the first recorded run.
        TestWaits.until(() -> notes.size() > 0 && prefs.getInt("alert_count", 0) == 1);
    }

    private void switchOn(String key, boolean on) {
        // The switches are read from the save preferences file, not from WeatherPrefs.
        app.getSharedPreferences("save", 0).edit().putBoolean(key, on).commit();
    }

    private static CharSequence extra(Notification n, String key) {
        return n.extras.getCharSequence(key);
    }

    @Test
    public void weatherWorkerPostsThePlacesWeatherOncePerWindow() throws Exception {
        switchOn("notification_enabled", true);
        schedule(WeatherWorker.class);
        // The weather notification is posted under id 1.
        Notification n = notes.getNotification(1);
        assertEquals("weather_channel_id", n.getChannelId());
        assertEquals("London", extra(n, Notification.EXTRA_TITLE).toString());
        assertEquals("15° / broken clouds", extra(n, Notification.EXTRA_TEXT).toString());

        app.getSystemService(NotificationManager.class).cancelAll();
        // Run again at once after cancelAll: nothing is posted, because the last post is still
        // inside the window.
        new WeatherWorker(app, new WorkerParameters("again")).doWork();
        assertEquals(0, notes.size());
        // Moving the last run 47 minutes back (2,820,000 ms) lets the next run post. So the window
        // is at most 47 minutes, and longer than the few seconds since the first run.
        prefs.edit().putLong("last_alert_time", System.currentTimeMillis() - 47 * 60 * 1000).commit();
        new WeatherWorker(app, new WorkerParameters("later")).doWork();
        assertEquals(1, notes.size());
    }

    @Test
    public void alertWorkerPostsEachAlertWithItsDetails() {
        // The alert worker's switch is stored under the key value.
        switchOn("value", true);
        schedule(WeatherAlertWorker.class);
        Notification n = notes.getAllNotifications().get(0);
        assertEquals("weather_alerts", n.getChannelId());
        assertEquals("Yellow warning for wind issued by the Met Office", extra(n, Notification.EXTRA_TITLE).toString());
        assertEquals("Yellow wind warning", extra(n, Notification.EXTRA_TEXT).toString());
        String details = extra(n, Notification.EXTRA_BIG_TEXT).toString();
        // (?s) lets .* cross line breaks, and details is the failure message, so a mismatch shows
        // the whole text. Only Effective's format is fixed; Expires and the lines between the
        // named keys may hold anything.
        assertTrue(details, details.matches("(?s)Effective: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\nExpires: .*"
                + "Severity: Moderate\n.*Areas: London & South East England\n.*"
                + "Instructions: Secure loose objects and allow extra time for journeys\\."));
        // tapping it opens the app
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aSwitchedOffWorkerFetchesNothingButRecordsTheRun() throws Exception {
        long before = System.currentTimeMillis();
        // This test sets no switch, so the worker runs with notifications off, yet it still counts
        // the run and stamps its time.
        new WeatherWorker(app, new WorkerParameters("off")).doWork();
        assertEquals(0, notes.size());
        assertEquals(1, prefs.getInt("alert_count", 0));
        assertTrue(prefs.getLong("last_alert_time", 0) >= before);
        // Clearing resets the count and the time, so the alert worker's bookkeeping is checked
        // from zero.
        prefs.edit().clear().commit();
        new WeatherAlertWorker(app, new WorkerParameters("off")).doWork();
        assertEquals(1, prefs.getInt("alert_count", 0));
        assertTrue(prefs.getLong("last_alert_time", 0) >= before);
        // Gives any background work half a second to post before asserting that nothing was
        // posted.
        Thread.sleep(500);
        assertEquals(0, notes.size());
    }

    @Test
    public void formatDateShowsAlertTimesInTheDeviceZoneAndKeepsWhatItCannotRead() {
        TimeZone zone = TimeZone.getDefault();
        // A UTC default zone fixes the conversion: 10:30 at +02:00 becomes 08:30. The finally
        // block puts the old zone back for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("2025-01-15 08:30:00", AlertNotifier.formatDate(null, "2025-01-15T10:30:00+02:00"));
            // A string without the T and an offset can't be read, so it is returned as given.
            assertEquals("2025-01-15 10:30", AlertNotifier.formatDate(null, "2025-01-15 10:30"));
            // A null date gives null.
            assertNull(AlertNotifier.formatDate(null, null));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
