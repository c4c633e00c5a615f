/*
 * Background job that fetches current weather for the saved coordinates and passes the body to
 * WeatherFetcher.parseWeather, blocking the worker thread during the call. It is throttled by
 * last_alert_time and alert_count, the same WeatherPrefs keys WeatherAlertWorker uses, but it
 * resets the count after 46 minutes instead of six hours. The job reports success in every path,
 * including when notifications are off, the key is missing or the request fails.
 */
package com.renmerel.weatherapp;

import app.weather.ApiKeyLoader;
import app.weather.WeatherFetcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;


public class WeatherWorker extends Worker {

    public WeatherWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public Result doWork() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        long currentTime = System.currentTimeMillis();
        Context context = getApplicationContext();
        long lastAlertTime = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).getLong("last_alert_time",0);
        // This is 2,760,000 ms. For example, WeatherAlertWorker runs at T and leaves the count at
        // 1. This worker then runs at T+50min, resets the count and stamps T+50min, so the alert
        // worker's next six hours now start from T+50min.
        if(currentTime - lastAlertTime >= 46 * 60 * 1000){ // 46 minutes
            SharedPreferences.Editor editor = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).edit();
            editor.putInt("alert_count",0);
            editor.apply();
        }

        int alertCount = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).getInt("alert_count",0);
        if(alertCount >= 1) return new Result.Success(Data.EMPTY);

        SharedPreferences sharedPreferences = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE);
        float latitude = sharedPreferences.getFloat("latitude",0);
        float longitude = sharedPreferences.getFloat("longitude",0);

        WeatherFetcher fetcher = new WeatherFetcher(context);
        double lat = latitude;
        double lon = longitude;
        // The fetch is gated on the notification_enabled flag of the save store, not the value
        // flag that WeatherAlertWorker checks.
        if (context.getSharedPreferences("save",Context.MODE_PRIVATE).getBoolean("notification_enabled",false)) {
            OkHttpClient client = new OkHttpClient();
            String apiKey = ApiKeyLoader.apiKey;
            if (apiKey != null && !apiKey.isEmpty()) {
                String weatherUrl = "https://pro.openweathermap.org/data/2.5/weather?lat=" + lat + "&lon=" + lon
                        + "&units=metric&appid=" + apiKey;
                Request.Builder builder = new Request.Builder();
                builder.url(weatherUrl);
                Request request = builder.build();
                try {
                    // execute runs the call synchronously on the worker's thread, so parsing
                    // finishes before the bookkeeping below.
                    Response response = client.newCall(request).execute();
                    int code = response.code();
                    ResponseBody body = null;
                    // The body is read only for 2xx codes. Any other status is logged with its
                    // message and the response closed.
                    if (200 <= code && code < 300) {
                        body = response.body();
                    }
                    if (body != null) {
                        fetcher.parseWeather(body.string());
                    } else {
                        Log.e("WeatherDataFetcher","Failed to fetch data: " + response.message());
                        response.close();
                    }
                } catch (IOException e) {
                    // Network failures are logged and swallowed. The run is still stamped and
                    // counted below, so no retry happens inside this window.
                    Log.e("WeatherDataFetcher","Failed to fetch data: " + e.getMessage());
                }
            } else {
                Log.e("WeatherDataFetcher","API Key not available.");
            }
        }

        // This is written on every run that passed the gate, whether or not a request was made.
        SharedPreferences.Editor lastAlertTimeEditor = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).edit();
        lastAlertTimeEditor.putLong("last_alert_time",currentTime);
        lastAlertTimeEditor.apply();

        SharedPreferences.Editor editor = context.getSharedPreferences("WeatherPrefs",Context.MODE_PRIVATE).edit();
        // After a normal run this leaves the count at 1, so later runs skip until 46 minutes have
        // passed.
        editor.putInt("alert_count",context.getSharedPreferences("WeatherPrefs", Context.MODE_PRIVATE).getInt("alert_count",0) + 1);
        editor.apply();

        return new Result.Success(Data.EMPTY);
    }
}
