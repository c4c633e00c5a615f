/*
 * Background job that queries the alerts endpoint for the saved coordinates unless alert_count in
 * WeatherPrefs records a run. A gap of six hours or more since last_alert_time resets that count.
 * WeatherWorker reads and writes the same two keys with a 46-minute window, so a run of either
 * worker moves both windows. The job reports success in every path.
 */
package com.renmerel.weatherapp;

import tasks.FetchTask;

import app.weather.ApiKeyLoader;
import app.weather.AlertNotifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import okhttp3.OkHttpClient;
import okhttp3.Request;


public class WeatherAlertWorker extends Worker {
    public WeatherAlertWorker(Context context,WorkerParameters workerParameters) {
        super(context,workerParameters);
    }

    @Override
    public Result doWork() throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        long currentTime = System.currentTimeMillis();
        Context context = getApplicationContext();
        long lastAlertTime = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).getLong("last_alert_time",0);
        // This is 21,600,000 ms. For example, with the last run at T, a run at T+2h keeps the
        // count at 1 and skips, while a run at T+7h resets the count to 0 and proceeds.
        if (currentTime - lastAlertTime >= 6 * 60 * 60 * 1000) { // 6 hours
            SharedPreferences.Editor editor = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).edit();
            editor.putInt("alert_count",0);
            editor.apply();
        }

        int alertCount = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).getInt("alert_count",0);
        if (alertCount >= 1) return new Result.Success(Data.EMPTY);

        SharedPreferences sharedPreferences = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE);
        // Missing coordinates default to 0, so the query then asks about 0.0,0.0.
        float latitude = sharedPreferences.getFloat("latitude",0);
        float longitude = sharedPreferences.getFloat("longitude",0);

        AlertNotifier fetcher = new AlertNotifier();
        fetcher.context = context;
        double lat = latitude;
        double lon = longitude;
        // The network call happens only when the value flag in the save store is set; otherwise
        // the run still counts toward the window below.
        if (context.getSharedPreferences("save",Context.MODE_PRIVATE).getBoolean("value",false)) {
            OkHttpClient client = new OkHttpClient();
            String weatherApiKey = ApiKeyLoader.weatherApiKey;
            if (weatherApiKey != null && !weatherApiKey.isEmpty()) {
                String alertsUrl = "https://api.weatherapi.com/v1/alerts.json?key=" + weatherApiKey + "&q=" + lat + "," + lon;
                Request.Builder builder = new Request.Builder();
                builder.url(alertsUrl);
                Request request = builder.build();
                // The fetch runs on its own thread and this method does not wait for it, so
                // neither the bookkeeping below nor the success result depends on the fetch's
                // outcome.
                new Thread(new FetchTask(fetcher,client,request,4,false)).start();
            } else {
                Log.e("ContentValues","API Key not available.");
            }
        }

        SharedPreferences.Editor lastAlertTimeEditor = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).edit();
        lastAlertTimeEditor.putLong("last_alert_time",currentTime);
        lastAlertTimeEditor.apply();

        SharedPreferences.Editor editor = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).edit();
        // Any run that gets this far leaves the stored count at alertCount + 1, which is 1, so
        // later runs inside the window skip.
        editor.putInt("alert_count",context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).getInt("alert_count",0) + 1);
        editor.apply();

        return new Result.Success(Data.EMPTY);
    }
}
