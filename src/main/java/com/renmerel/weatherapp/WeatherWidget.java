/*
 * Home-screen widget provider that, for each widget id, sends two Volley requests for the stored
 * coordinates: current conditions in metric units and a three-day forecast. Each response goes to
 * a WeatherCallback tagged 0 or 1, which receives the views, the manager and the id. When a key is
 * absent or empty, that request is skipped with a log line and the other request is unaffected.
 * Coordinates come as strings from the default shared preferences, not from the WeatherPrefs
 * floats that the workers read.
 */
package com.renmerel.weatherapp;

import errors.RequestErrorHandler;

import app.weather.ApiKeyLoader;
import app.weather.WeatherCallback;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class WeatherWidget extends AppWidgetProvider{

    public static final int placeholder = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Both callbacks for this id receive this same RemoteViews instance.
            RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.weather_widget);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Missing values fall back to fixed default coordinates, which go into the URLs as
            // text without being parsed.
            String latitude = preferences.getString("latitude","51.5074"); // Default to London
            String longitude = preferences.getString("longitude","-0.1278"); // Default to London

            String openWeatherAPIKey = ApiKeyLoader.apiKey;
            if (openWeatherAPIKey != null && !openWeatherAPIKey.isEmpty()) {
                String openWeatherURL = "https://api.openweathermap.org/data/2.5/weather?lat=" + latitude + "&lon=" + longitude + "&appid=" + openWeatherAPIKey + "&units=metric";

                JsonObjectRequest openWeatherRequest = new JsonObjectRequest(
                        openWeatherURL,
                        new WeatherCallback(this,views,appWidgetManager,appWidgetId,0),
                        new RequestErrorHandler(10));
                // Each request builds a new request queue from the context.
                Volley.newRequestQueue(context).add(openWeatherRequest);
            } else {
                Log.e("WeatherWidget","API Key is missing or invalid.");
            }

            String weatherAPIKey = ApiKeyLoader.weatherApiKey;
            if (weatherAPIKey != null && !weatherAPIKey.isEmpty()) {
                String weatherAPIURL = "https://api.weatherapi.com/v1/forecast.json?key=" + weatherAPIKey + "&q=" + latitude + "," + longitude + "&days=3&aqi=no&alerts=no";

                JsonObjectRequest weatherAPIRequest = new JsonObjectRequest(
                        weatherAPIURL,
                        new WeatherCallback(this,views,appWidgetManager,appWidgetId,1),
                        new RequestErrorHandler(11));
                Volley.newRequestQueue(context).add(weatherAPIRequest);
            } else {
                Log.e(ContentValues.TAG,"API Key not available.");
            }
        }
    }
}
