/*
 * Performs one blocking HTTP call, reads the JSON path alerts.alert, and hands every entry to
 * AlertNotifier.showAlert after formatting its effective and expires times. A non-success status,
 * an I/O error or an unexpected JSON shape is logged and ends the run, so those failures show no
 * notification at all. Because execute() blocks, run() has to be called off the main thread.
 */
package tasks;

import android.util.Log;

import app.weather.AlertNotifier;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fetches WeatherAPI's alerts.json answer on the calling thread and shows one notification per alert. */
public final class FetchTask implements Runnable {
    private final AlertNotifier notifier;
    private final OkHttpClient client;
    private final Request request;

    // kind (4: the alerts fetch) and flag (false) are the selector values the worker passes; this task has one job.
    public FetchTask(AlertNotifier notifier, OkHttpClient client, Request request, int kind, boolean flag) {
        this.notifier = notifier;
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        // try-with-resources closes the response and its body on every path, including the early
        // return for a failed status.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Log.e("FetchTask", "Alerts request failed: " + response.code());
                return;
            }
            // The whole body is read into memory; if "alerts" or "alert" is missing, getJSONObject
            // or getJSONArray throws JSONException and the run ends in the catch below.
            JSONArray alerts = new JSONObject(response.body().string()).getJSONObject("alerts").getJSONArray("alert");
            // An empty alert array skips the loop; a non-object entry throws partway, and alerts
            // already shown stay shown.
            for (int i = 0; i < alerts.length(); i++) {
                JSONObject a = alerts.getJSONObject(i);
                // optString yields "" for absent keys, so an alert with missing fields still
                // produces a notification with those fields blank.
                AlertNotifier.showAlert(notifier, a.optString("headline"), a.optString("desc"),
                        AlertNotifier.formatDate(notifier, a.optString("effective")),
                        AlertNotifier.formatDate(notifier, a.optString("expires")),
                        a.optString("severity"), a.optString("urgency"), a.optString("areas"), a.optString("event"),
                        a.optString("instruction"), a.optString("note"), a.optString("certainty"),
                        a.optString("category"), a.optString("msgtype"));
            }
        } catch (IOException | JSONException e) {
            Log.e("FetchTask", "Alerts fetch failed: " + e.getMessage());
        }
    }
}
