/*
 * Runs the app's single weather screen. onCreate binds the views, reads the theme, unit, save and
 * notification settings from SharedPreferences, and restores the last city or coordinates saved in
 * the WeatherAppPrefs file. Each fetch method builds a URL for OpenWeatherMap, WeatherAPI or MET
 * Norway, wraps it in a Volley request whose listeners are handler objects given this activity,
 * and queues it; those handlers can reach the public fields and methods here. displayWeather
 * parses a current-weather JSON string, converts units according to the preference fields, fills
 * the views and then queues five more requests for the same coordinates. onStart and onResume
 * repeat the restore-and-fetch step, so data reloads whenever the screen comes back.
 */
package com.renmerel.weatherapp;

import tasks.DelayedRefresh;

import app.weather.ForecastAdapter;
import app.weather.ForecastCallback;
import app.weather.UvCallback;
import app.weather.ButtonClickListener;
import app.weather.LocationAirQualityHandler;
import app.weather.WeatherResponseHandler;
import app.weather.UserAgentRequest;
import app.weather.PreferenceClickListener;
import app.weather.ThemeSwitchListener;
import app.weather.ActionClickListener;
import app.weather.CityClickListener;
import app.weather.NotificationSwitchListener;
import app.weather.TimezoneResponseHandler;
import app.weather.LocationStore;
import app.weather.ApiKeyLoader;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi23;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.EdgeToEdgeImpl;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

import holders.DailyViewHolder;

import callbacks.ErrorCodeListener;

import errors.ErrorCodeHandler;

import navigation.FirestoreClient;

import notifications.NotificationHelper;

/**
 * Keeps every bound view, unit setting and preference file handle in public fields, so that
 * listener and handler classes built with this activity can read and update them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Queues a GET for the air-pollution data at the given point. A LocationAirQualityHandler
     * receives the reply string and ErrorCodeListener(3) receives failures. If AppPrefs has no
     * api_key_1, the method only logs and sends nothing.
     */
    public final void fetchAirPollution(double lat, double lon) {
        String apiKey = getPref("api_key_1");

        if (apiKey.isEmpty()) {
            Log.e("API Key", "API Key is missing!");
            return;
        }

        String url = "https://api.openweathermap.org/data/2.5/air_pollution?lat=" +
                lat + "&lon=" + lon + "&appid=" + apiKey + "&units=metric";

        // Volley.newRequestQueue creates and starts a new queue on every call. The request runs
        // asynchronously, so this method returns before either listener fires.
        StringRequest request = new StringRequest(
                url,
                new LocationAirQualityHandler(this),
                new ErrorCodeListener(3)
        );
        // Add request to queue
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Reads from the private AppPrefs file and returns the empty string for an absent key. This is
     * why the fetch methods test isEmpty rather than null.
     */
    public final String getPref(String key) {
        SharedPreferences p = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        return p.getString(key, "");
    }

    /**
     * Proceeds when either fine or coarse location permission is granted. It returns silently,
     * asking for nothing, only when both are denied. The last known location comes back
     * asynchronously to a LocationAirQualityHandler. locationClient is assigned in onCreate, so
     * this must not run before that.
     */
    public final void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No location permission granted
            return;
        }

        // Fetch location
        locationClient.getLastLocation()
                .addOnCompleteListener(new LocationAirQualityHandler(this));
    }
    /**
     * Needs no API key. UserAgentRequest wraps the URL, and ForecastCallback gets timezoneOffset
     * in seconds so it can handle the reply. The coordinates go into the query as Java prints
     * doubles, for example lat=51.5074&lon=-0.1278.
     */
    public final void fetchMetForecast(double lat, double lon, int timezoneOffset) {
        String url = "https://api.met.no/weatherapi/locationforecast/2.0/compact?lat=" + lat + "&lon=" + lon;

        UserAgentRequest request = new UserAgentRequest(
                url,
                new ForecastCallback( this, timezoneOffset,0 ),   // success
                new UvCallback( this,0 )          // error
        );

        Volley.newRequestQueue(this).add(request);
    }
    /**
     * Requests the forecast list with cnt=24, metric units and api_key_1. The reply goes to the
     * same ForecastCallback class as the MET request, built with a different trailing argument.
     * Failures go to ErrorCodeHandler(9).
     */
    public final void fetchOpenWeatherForecast(double lat, double lon, int timezoneOffset) {
        String apiKey = getPref("api_key_1");

        if (apiKey.isEmpty()) {
            Log.e("API Key", "API Key is missing!");
            return;
        }

        String url = "https://api.openweathermap.org/data/2.5/forecast?lat=" +
                lat + "&lon=" + lon + "&cnt=24" + "&appid=" + apiKey + "&units=metric";

        StringRequest request = new StringRequest(
                url,
                new ForecastCallback(this, timezoneOffset,1),
                new ErrorCodeHandler(9)
        );

        Volley.newRequestQueue(this).add(request);
    }
    /**
     * Uses the second key, api_key_2. Latitude and longitude form one q value joined by a comma,
     * such as q=51.5,-0.12. JsonObjectRequest parses the body into a JSON object before
     * UvCallback(this, 1) sees it.
     */
    public final void fetchWeatherApiCurrent(double lat, double lon) {
        String apiKey = getPref("api_key_2");

        if (apiKey.isEmpty()) {
            Log.e("API Key", "API Key is missing!");
            return;
        }
        String url = "https://api.weatherapi.com/v1/current.json?key=" + apiKey + "&q=" + lat + "," + lon;

        JsonObjectRequest request = new JsonObjectRequest(
                url,
                new UvCallback(this, 1),
                new ErrorCodeHandler(8)
        );

        Volley.newRequestQueue(this).add(request);
    }
    /**
     * Asks for current weather by coordinates as a plain string, with UvCallback objects as both
     * the success and the error listener. In the restore code, this call is always paired with
     * fetchWeatherByCoordinatesAlt, which sends the same URL as a JSON request.
     */
    public final void fetchWeatherByCoordinates(double lat, double lon) {
        String apiKey = getPref("api_key_1");

        if (apiKey.isEmpty()) {
            Log.e("API Key", "API Key is missing!");
            return;
        }

        String url = "https://api.openweathermap.org/data/2.5/weather?lat=" +
                lat + "&lon=" + lon + "&appid=" + apiKey + "&units=metric";

        StringRequest request = new StringRequest(
                url,
                new UvCallback(this, 2),
                new UvCallback(this, 3)
        );

        // Add request to queue
        Volley.newRequestQueue(this).add(request);
    }
    /**
     * Encodes the city with URLEncoder's form encoding, so "New York" becomes New+York and "São
     * Paulo" becomes S%C3%A3o+Paulo. A null city skips encoding and is concatenated as the text
     * null. WeatherResponseHandler(this, 0) gets the reply string and DailyViewHolder(3) gets
     * failures.
     */
    public final void fetchWeatherByCity(String city) {
        String apiKey = getPref("api_key_1");

        if (apiKey.isEmpty()) {
            Log.e("API Key", "API Key is missing!");
            return;
        }

        String encodedCity = city;
        try {
            if (city != null) {
                encodedCity = URLEncoder.encode(city, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // Keep the raw city name
        }
        String urlString = "https://api.openweathermap.org/data/2.5/weather?q=" + encodedCity + "&appid=" + apiKey + "&units=metric";

        StringRequest request = new StringRequest(
                urlString,
                new WeatherResponseHandler(this, 0),
                new DailyViewHolder(3)
        );

        // Add request to queue
        Volley.newRequestQueue(this).add(request);
    }
    /**
     * Unit label appended to the wind speed on screen. displayWeather overwrites it from
     * windUnitPref on every parse.
     */
    public String windUnit = "m/s";
    /**
     * Unit label appended to the pressure. displayWeather resets it from pressureUnitPref on every
     * parse.
     */
    public String pressureUnit = "hPa";
    /**
     * These three hold preference values as stored in the settings file. onCreate reloads all
     * three from there, so these initial values apply only until then.
     */
    public String windUnitPref = "meters_per_second";
    public String pressureUnitPref = "hPa";
    public String temperatureUnitPref = "celsius";
    /**
     * Parses an OpenWeatherMap current-weather body and fills the main screen. Fields are read
     * with no presence checks, so a missing key or wrong type throws and the catch at the end only
     * prints the stack trace. Views set before the failure keep their new text, and the later
     * steps, including the follow-up fetches, are skipped. It updates views, so it must run on the
     * UI thread after onCreate has bound the TextView fields.
     */
    public final void displayWeather(String json) {

        try {
            // The cast requires the top level to be a JSON object. An array or primitive throws
            // ClassCastException, which the catch below handles.
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(json);
            String cityName = jsonObject.get("name").getAsString();

            JsonObject main = jsonObject.getAsJsonObject("main");
            double temp = main.get("temp").getAsDouble();
            double feelsLike = main.get("feels_like").getAsDouble();

            JsonObject clouds = jsonObject.getAsJsonObject("clouds");
            int cloudiness = clouds.get("all").getAsInt();

            JsonObject sys = jsonObject.getAsJsonObject("sys");
            long sunrise = sys.get("sunrise").getAsLong();
            long sunset = sys.get("sunset").getAsLong();

            // Offset from UTC in seconds. It formats sunrise and sunset here and is passed on to
            // both forecast fetches.
            int timezoneOffset = jsonObject.get("timezone").getAsInt();

            // Builds a UTC zone whose raw offset is replaced by the location's offset, so HH:mm
            // prints local wall-clock time. For an offset of 3600 the raw offset becomes 3600000
            // ms, and a sunrise at 05:30 UTC prints as 06:30.
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            timeZone.setRawOffset(timezoneOffset * 1000);

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            sdf.setTimeZone(timeZone);

            // Sunrise and sunset arrive as Unix seconds and are scaled to the milliseconds that
            // Date expects.
            Date sunriseDate = new Date(sunrise * 1000L);
            Date sunsetDate = new Date(sunset * 1000L);

            String sunriseFormatted = sdf.format(sunriseDate);
            String sunsetFormatted = sdf.format(sunsetDate);

            sunriseText.setText(" " + sunriseFormatted);
            sunsetText.setText(" " + sunsetFormatted);

            int humidity = main.get("humidity").getAsInt();

            JsonObject wind = jsonObject.getAsJsonObject("wind");
            double windSpeed = wind.get("speed").getAsDouble();

            // The fetch URLs ask for units=metric, so values arrive in Celsius. Only fahrenheit
            // converts: 20.0 becomes 68.0. Any other preference, including one that matches no
            // case, leaves the Celsius value.
            switch(temperatureUnitPref) {
                case "celsius":
                    break;
                case "fahrenheit":
                    temp = (temp * 9/5) + 32;
                    feelsLike = (feelsLike * 9/5) + 32;
                    break;
            }
            // Speeds arrive in metres per second. 5.0 m/s shows as 18 km/h (5 × 3.6) or 11 mph (5
            // × 2.237 = 11.185, rounded at display). Any other preference keeps m/s and resets the
            // label, so a unit from an earlier parse does not carry over.
            switch (windUnitPref) {
                case "kilometers_per_hour":
                    windSpeed *= 3.6;
                    windUnit = "km/h";
                    break;
                case "miles_per_hour":
                    windSpeed *= 2.237;
                    windUnit = "mph";
                    break;
                default:
                    windUnit = "m/s";
                    break;
            }


            // Wind bearing in degrees. It sets the direction label, and through that label it also
            // picks the arrow picture further down.
            int windDegNum = wind.get("deg").getAsInt();
            String windDirection = "";

            // Each of the eight points takes the 45-degree sector centred on it, so 22 and 338
            // are north and 23 is north-east. A value outside 0..360 leaves the direction empty.
            if ((windDegNum >= 0 && windDegNum < 23) || (windDegNum >= 338 && windDegNum <= 360)) {
                windDirection = getString(R.string.north);
            } else if (windDegNum >= 23 && windDegNum < 68) {
                windDirection = getString(R.string.north_east);
            } else if (windDegNum >= 68 && windDegNum < 113) {
                windDirection = getString(R.string.east);
            } else if (windDegNum >= 113 && windDegNum < 158) {
                windDirection = getString(R.string.south_east);
            } else if (windDegNum >= 158 && windDegNum < 203) {
                windDirection = getString(R.string.south);
            } else if (windDegNum >= 203 && windDegNum < 248) {
                windDirection = getString(R.string.south_west);
            } else if (windDegNum >= 248 && windDegNum < 293) {
                windDirection = getString(R.string.west);
            } else if (windDegNum >= 293 && windDegNum < 338) {
                windDirection = getString(R.string.north_west);
            }



            // Reads pressure as whole hPa. Declaring it as Number lets the inHg case store a
            // Double while the other cases keep an Integer.
            Number pressure = main.get("pressure").getAsInt();
            // The default case comes first in the source, but Java runs it only when no other
            // label matches. So hPa and any unknown preference both show hPa.
            switch(pressureUnitPref) {
                default:
                    pressureUnit = "hPa";
                    break;
                case "mmHg":
                    pressureUnit = "mmHg";
                    // The cast truncates toward zero, so 1013 hPa becomes 759 mmHg (759.81). In
                    // the inHg case, 1013 hPa becomes 29.91, rounded to hundredths.
                    pressure = (int) (pressure.intValue() * 0.75006);
                    break;
                case "inHg":
                    pressureUnit = "inHg";
                    pressure = Math.round(pressure.intValue() * 2.9529983) / 100.0;
                    break;
            }

            // Same offset as timezoneOffset above, read again. Adding it to the UTC timestamp and
            // then formatting in UTC yields local clock time: with 7200, a reading at 10:00 UTC
            // formats as 12:00.
            long timestamp = jsonObject.get("dt").getAsLong(); // UNIX timestamp in seconds
            int timezone = jsonObject.get("timezone").getAsInt(); // Timezone offset in seconds

            long localTimestamp = (timestamp + timezone) * 1000L; // Convert to milliseconds

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String timeText = timeFormat.format(new Date(localTimestamp));

            // Formats a short weekday, a two-digit day and a short month name in the device
            // locale, from the same shifted timestamp.
            SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateString = dateFormat.format(new Date(localTimestamp));

            // Only the first entry of the weather array supplies the icon and description. An
            // empty array makes get(0) throw IndexOutOfBoundsException, which the catch handles.
            JsonArray weatherArray = (JsonArray) jsonObject.get("weather");
            JsonObject weatherObject = weatherArray.get(0).getAsJsonObject();

            String iconCode = weatherObject.get("icon").getAsString();
            String desc = weatherObject.get("description").getAsString();

            // Visibility is in metres and is converted to whole kilometres at display.
            int visibility = jsonObject.get("visibility").getAsInt();

            ImageView windArrow = findViewById(R.id.windArrow);

            int rotationImage;
            // Compares the label chosen above against fixed English names. Any label equal to none
            // of them, including the empty one from an out-of-range bearing, falls through to the
            // north arrow.
            switch (windDirection) {
                case "North-West":
                    rotationImage = R.drawable.northwest;
                    break;
                case "North-East":
                    rotationImage = R.drawable.northeast;
                    break;
                case "South-West":
                    rotationImage = R.drawable.southwest;
                    break;
                case "South-East":
                    rotationImage = R.drawable.southeast;
                    break;
                case "West":
                    rotationImage = R.drawable.west;
                    break;
                case "East":
                    rotationImage = R.drawable.east;
                    break;
                case "South":
                    rotationImage = R.drawable.south;
                    break;
                case "North":
                default:
                    rotationImage = R.drawable.north;
                    break;
            }

            // Set the arrow rotation
            windArrow.setImageResource(rotationImage);

            windDirectionText.setText("   " + windDirection);


            // Math.round rounds halves upward, so 20.5 shows 21° and -0.5 shows 0°. The trailing
            // newline is part of the displayed text.
            temperatureText.setText(Math.round(temp) + "°\n");
            feelsLikeText.setText(Math.round(feelsLike) + "°\n");
            descriptionText.setText(desc + "\n" );
            cloudinessText.setText(cloudiness + "%\n");
            dateText.setText(dateString);
            locationText.setText(cityName + "\n" + "Wind Direction: " + windDirection);
            windSpeedText.setText(Math.round(windSpeed) + windUnit);
            // Number's toString prints an Integer without decimals and a Double with them, and no
            // space separates the value from the unit. The result reads 1013hPa, 759mmHg or
            // 29.91inHg.
            pressureText.setText(pressure  + pressureUnit);
            humidityText.setText(humidity  +"%\n" );
            // Integer division truncates to whole kilometres, so 9500 shows 9 km and 10000 shows
            // 10 km.
            visibilityText.setText((visibility / 1000) + " km");

            // The coordinates come from the reply, not from the caller. A search by city name
            // therefore still yields the point used by the follow-up requests.
            double lat = jsonObject.get("coord").getAsJsonObject().get("lat").getAsDouble();
            double lon = jsonObject.get("coord").getAsJsonObject().get("lon").getAsDouble();
            // Queues five more requests for the same point, in this order. Their replies arrive
            // independently and in any order. Only the two forecast fetches receive the offset in
            // seconds.
            fetchWeatherApiForecast(lat,lon);
            fetchMetForecast(lat,lon,timezoneOffset);
            fetchOpenWeatherForecast(lat,lon,timezoneOffset);
            fetchAirPollution(lat,lon);
            fetchWeatherApiCurrent(lat,lon);

            // The shared LocationStore singleton receives the coordinates only after the fetches
            // are queued, and only if nothing above threw.
            LocationStore.getInstance().latitude = lat;
            LocationStore.getInstance().longitude = lon;

            int backgroundResId;

            // Chooses the screen background from the weather icon code. An unknown code gets the
            // same picture as 02d.
            switch (iconCode) {
                case "01d":
                    backgroundResId = R.drawable.skyclear;
                    break;
                case "01n":
                    backgroundResId = R.drawable.clearnight;
                    break;
                case "02d":
                    backgroundResId = R.drawable.smallclouds;
                    break;
                case "02n":
                    backgroundResId = R.drawable.partlycloudynight;
                    break;
                case "03d":
                    backgroundResId = R.drawable.cloudy;
                    break;
                case "03n":
                    backgroundResId = R.drawable.cloudynight;
                    break;
                case "04d":
                    backgroundResId = R.drawable.cloudss;
                    break;
                case "04n":
                    backgroundResId = R.drawable.manyclouds;
                    break;
                case "09d":
                    backgroundResId = R.drawable.lighrain;
                    break;
                case "09n":
                    backgroundResId = R.drawable.lightrainnight;
                    break;
                case "10d":
                    backgroundResId = R.drawable.rain;
                    break;
                case "10n":
                    backgroundResId = R.drawable.rainynight;
                    break;
                case "11d":
                    backgroundResId = R.drawable.stormynight2;
                    break;
                case "11n":
                    backgroundResId = R.drawable.stormynight;
                    break;
                case "13d":
                    backgroundResId = R.drawable.snow;
                    break;
                case "13n":
                    backgroundResId = R.drawable.snownight;
                    break;
                case "50d":
                    backgroundResId = R.drawable.mist;
                    break;
                case "50n":
                    backgroundResId = R.drawable.mistnight;
                    break;
                default:
                    backgroundResId = R.drawable.smallclouds;
                    break;
            }
            // The background is applied to the forecastLayout view, not to the activity's window.
            View rootView = findViewById(R.id.forecastLayout);
            rootView.setBackgroundResource(backgroundResId);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the last search as a city in WeatherAppPrefs, so onCreate, onStart and onResume reload
     * it. apply writes to disk asynchronously. lastLat and lastLon are left untouched, but
     * lastType alone decides which saved value the restore code reads.
     */
    public final void saveCity(String city) {
        SharedPreferences sharedPrefs = getSharedPreferences("WeatherAppPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("lastType", "city");
        editor.putString("lastCity", city);
        editor.apply();
        Log.d("WeatherApp", "City Saved: " + city);
    }


    /**
     * Raw list that onCreate shares by reference with forecastAdapter.items. Adding to it
     * therefore changes what the adapter holds.
     */
    public ArrayList forecastItems;

    public ForecastAdapter forecastAdapter;
    public RecyclerView forecastRecycler;

    public ImageButton refreshButton;

    public ShimmerFrameLayout loadingShimmer;
    public ProgressBar loadingBar;
    public TextView loadingText, statusText, headerText;

    /**
     * Created in onCreate. requestLocation calls getLastLocation on it.
     */
    public zzbp locationClient;

    public TextView temperatureUnitRow;

    public ScrollView contentScroll;
    public ImageButton searchButton;
    public TextView temperatureText, feelsLikeText, humidityText, pressureText, descriptionText, windSpeedText, locationText, visibilityText, dateText, cloudinessText, sunriseText, sunsetText, windDirectionText;

    public TextView detailTextA, detailTextB, detailTextC, detailTextD, detailTextV, detailTextW, detailTextX, detailTextY, detailTextZ, detailTextH, detailTextI, detailTextR;
    public Switch darkThemeSwitch, notificationSwitch, saveSwitch;
    /**
     * Handle on the settings preferences file, which holds theme_dark and the three selected unit
     * keys that onCreate reads.
     */
    public SharedPreferences settingsPrefs;
    /**
     * infoCard6 and infoCard7 are bound to the forecastCard and sunCard views. All seven cards
     * receive the theme colour in onCreate.
     */
    public CardView infoCard1, infoCard2, infoCard3, infoCard4, infoCard5, infoCard6, infoCard7;
    /**
     * hourlyRecycler scrolls horizontally. dailyRecycler is looked up by the same id as
     * forecastRecycler, so both fields name one view.
     */
    public RecyclerView hourlyRecycler, dailyRecycler;


    public boolean showSearchRowNext = false;
    // The location's offset from UTC in seconds, set by the timezone handlers for the clock.
    public int timezoneOffsetSeconds;
    public TextView timeText, maxTempText, minTempText, airQualityMessageText, pm25Text, pm10Text, coText, noText, no2Text, o3Text, so2Text, nh3Text;
    public TextView temperatureUnitText, pressureUnitText, windSpeedUnitText;
    public boolean revealContentPending = true;

    public final Handler uiHandler = new Handler();
    public int refreshCount = 0;
    public AutoCompleteTextView cityInput;
    /**
     * Suggestion source for cityInput, held as a growable ArrayList copy of the fixed list. The
     * adapter built in onCreate filters it once one character is typed.
     */
    public final ArrayList<String> cityNames = new ArrayList<>(Arrays.asList("New York", "London", "Paris", "Tokyo",
            "Sydney", "Berlin", "Moscow", "Dubai", "Los Angeles", "Toronto", "Beijing", "Rome", "Istanbul", "Cairo",
            "Bangkok", "Rio de Janeiro", "Mumbai", "Seoul", "Hong Kong", "Amsterdam",
            "Singapore", "Cape Town", "Buenos Aires", "Lagos", "Mexico City", "Jakarta",
            "Kuala Lumpur", "Chicago", "São Paulo", "Delhi", "Bangalore", "Madrid", "Milan", "Shenzhen",
            "Chennai", "Kolkata", "Lahore", "Karachi", "Dhaka", "Lima", "Santiago", "Melbourne", "Manchester",
            "San Diego", "Washington", "Seattle", "Vancouver", "Montreal", "Bogotá", "Addis Ababa", "Nairobi",
            "Jeddah", "Riyadh", "Kuwait City", "Tehran", "Baghdad", "Athens", "Lisbon", "Stockholm", "Oslo",
            "Helsinki", "Tallinn", "Warsaw", "Copenhagen", "Brussels", "Zurich", "Geneva", "Vienna", "Bucharest",
            "Dublin", "Manila", "St. Petersburg", "Budapest", "Valencia", "Prague", "Abu Dhabi", "Baku", "Porto",
            "Florence", "San Jose", "Denver", "Charlotte", "Belfast", "Reykjavik", "Brisbane", "Fukuoka", "Marseille",
            "Perth", "Barcelona", "Shanghai", "Osaka", "Phuket", "Kiev", "Luxembourg", "Giza", "Munich", "Düsseldorf",
            "Calcutta", "Hanoi", "Casablanca", "Cebu City", "Cincinnati", "Quebec", "Houston", "Dallas", "Phoenix",
            "Miami", "Las Vegas", "Colombo", "Kyoto", "Quito", "Kigali", "Tunis", "Kinshasa", "Guangzhou",
            "Ho Chi Minh City", "Lagos", "Shenzhen", "San Francisco"));

    /**
     * Sets up the window, binds views, wires listeners, applies saved settings and restores the
     * saved location. Each findViewById here comes after setContentView, which must run first.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge window setup
        Function1 detectDarkMode = SystemBarStyle.DETECT_DARK_MODE;
        // The status bar style uses 0 for both scrims, which as an ARGB colour is fully
        // transparent. The navigation bar uses EdgeToEdge's default light and dark scrims. Both
        // styles share one dark-mode detector.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, detectDarkMode);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(EdgeToEdge.DefaultLightScrim, EdgeToEdge.DefaultDarkScrim, detectDarkMode);
        View decorView = getWindow().getDecorView();
        // Both flags come from the same detector applied to the same resources, so they are always
        // equal.
        boolean statusBarDark = (Boolean) detectDarkMode.invoke(decorView.getResources());
        boolean navigationBarDark = (Boolean) detectDarkMode.invoke(decorView.getResources());
        EdgeToEdgeImpl edgeToEdge;
        // Picks the implementation for the running API level, from 30 downward. The Api23 version
        // covers every level below 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            edgeToEdge = new EdgeToEdgeApi26();
        } else {
            edgeToEdge = new EdgeToEdgeApi23();
        }
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark, navigationBarDark);
        edgeToEdge.adjustLayoutInDisplayCutoutMode(getWindow());
        // Must precede every findViewById below. Before the content view is set, lookups find no
        // views and return null.
        setContentView(R.layout.activity_main2);

        ((ImageView) findViewById(R.id.configButton)).setOnClickListener(new ButtonClickListener(this, 0));

        // The adapter's items field is set to this same list, so forecastItems and
        // forecastAdapter.items refer to one ArrayList.
        forecastItems = new ArrayList<>();
        forecastAdapter = new ForecastAdapter(0);
        forecastAdapter.items = forecastItems;
        forecastRecycler = findViewById(R.id.forecastRecycler);
        forecastRecycler.setLayoutManager(new LinearLayoutManager(this));
        forecastRecycler.setAdapter(forecastAdapter);

        ((ImageButton) findViewById(R.id.btnSpotlight)).setOnClickListener(new ActionClickListener( this, 0));

        cloudinessText = (TextView) findViewById(R.id.cloudnesspercent);
        loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
        loadingText = (TextView) findViewById(R.id.loading_text);
        statusText = (TextView) findViewById(R.id.status_text);
        headerText = (TextView) findViewById(R.id.header);

        loadingShimmer = (ShimmerFrameLayout) findViewById(R.id.shimmerContainer);
        // Start the shimmer animation
        ShimmerDrawable shimmerDrawable = loadingShimmer.mShimmerDrawable;
        ValueAnimator shimmerAnimator = shimmerDrawable.mValueAnimator;
        if (shimmerAnimator != null && !shimmerAnimator.isStarted() && shimmerDrawable.getCallback() != null) {
            shimmerDrawable.mValueAnimator.start();
        }
        Handler handler = new Handler();
        // Posts one DelayedRefresh to run 15000 ms (15 s) after creation. It is scheduled only
        // from here.
        handler.postDelayed(new DelayedRefresh(this,7), 15000);

        SharedPreferences sharedPrefs = getSharedPreferences("WeatherAppPrefs", MODE_PRIVATE);
        // lastType, which saveCity writes as city, selects which saved value to restore. Any other
        // value, or none, restores nothing.
        String lastType = sharedPrefs.getString("lastType", "");

        if ("city".equals(lastType)) {
            String lastCity = sharedPrefs.getString("lastCity", "");
            if (!lastCity.isEmpty()) {
                // Sends both the string request and the JSON request for the same city. Each has
                // its own success and error handlers.
                fetchWeatherByCity(lastCity);
                fetchWeatherByCityName(lastCity);

            }
        } else if ("coordinates".equals(lastType)) {
            // Coordinates are stored as floats, with 0 as the absent value. Both must be non-zero,
            // so a saved point with latitude or longitude exactly 0 is not restored.
            float lat = sharedPrefs.getFloat("lastLat", 0);
            float lon = sharedPrefs.getFloat("lastLon", 0);
            if (lat != 0 && lon != 0) {
                fetchWeatherByCoordinates(lat, lon);
                fetchWeatherByCoordinatesAlt(lat, lon);
            }
        }
        cityInput = (AutoCompleteTextView) findViewById(R.id.cityInput);
        contentScroll = (ScrollView) findViewById(R.id.contentScroll);
        searchButton = (ImageButton) findViewById(R.id.searchButton);

        // The fetches above read AppPrefs before this call runs. On a launch with no stored keys,
        // the key-checking ones log and send nothing.
        ApiKeyLoader.loadKeys(new LocationAirQualityHandler(this));

        // Set adapter first
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.suggestion, R.id.cityText, cityNames);
        cityInput.setAdapter(adapter);
        // Threshold 1 shows suggestions after a single typed character.
        cityInput.setThreshold(1);

// Dropdown background
        cityInput.setDropDownBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cityInput.setDropDownBackgroundResource(R.drawable.autocomplete_background);

        ((TextView) findViewById(R.id.configText)).setOnClickListener(new ButtonClickListener(this, 1));

        darkThemeSwitch = (Switch) findViewById(R.id.darkThemeSwitch);

        infoCard1 = (CardView) findViewById(R.id.infoCard1);
        infoCard2 = (CardView) findViewById(R.id.infoCard2);
        infoCard3 = (CardView) findViewById(R.id.infoCard3);
        infoCard4 = (CardView) findViewById(R.id.infoCard4);
        infoCard5 = (CardView) findViewById(R.id.infoCard5);
        infoCard6 = (CardView) findViewById(R.id.forecastCard);
        infoCard7 = (CardView) findViewById(R.id.sunCard);


        settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Theme defaults to light when theme_dark has never been stored. The switch state and all
        // seven card colours follow this one value.
        boolean isDarkTheme = settingsPrefs.getBoolean("theme_dark", false);

        darkThemeSwitch.setChecked(isDarkTheme);

        // Set card background color based on saved theme
        int cardColor = isDarkTheme ? R.color.dark_card_background : R.color.light_card_background;

        infoCard1.setCardBackgroundColor(getResources().getColor(cardColor));
        infoCard2.setCardBackgroundColor(getResources().getColor(cardColor));
        infoCard3.setCardBackgroundColor(getResources().getColor(cardColor));
        infoCard4.setCardBackgroundColor(getResources().getColor(cardColor));
        infoCard5.setCardBackgroundColor(getResources().getColor(cardColor));
        infoCard6.setCardBackgroundColor(getResources().getColor(cardColor));
        infoCard7.setCardBackgroundColor(getResources().getColor(cardColor));

        // Listen for switch changes
        darkThemeSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, 0));


        windSpeedUnitText = (TextView) findViewById(R.id.windSpeedUnit);

        settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Defaults to meters_per_second. A stored value matching no case leaves the unit label
        // with its layout text, and displayWeather shows that speed in m/s.
        windUnitPref = settingsPrefs.getString("selected_wind_speed_unit", "meters_per_second");

        switch (windUnitPref) {
            case "meters_per_second":
                windSpeedUnitText.setText(getString(R.string.wind_speed_m_s));
                break;
            case "kilometers_per_hour":
                windSpeedUnitText.setText(getString(R.string.wind_speed_km_h));
                break;
            case "miles_per_hour":
                windSpeedUnitText.setText(getString(R.string.wind_speed_mph));
                break;
            }


            temperatureUnitText = findViewById(R.id.temperatureUnit);

            settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
            // The default metric matches neither case, so the label keeps its layout text.
            // displayWeather then shows temperatures unconverted, as the metric requests return
            // them.
            temperatureUnitPref = settingsPrefs.getString("selected_temperature_unit", "metric");

            switch (temperatureUnitPref) {
                case "celsius":
                    temperatureUnitText.setText(getString(R.string.temperature_c));
                    break;
                case "fahrenheit":
                    temperatureUnitText.setText(getString(R.string.temperature_f));
                    break;
            }

        pressureUnitText = findViewById(R.id.pressureUnit);

            settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
            // A stored value matching no case leaves the label with its layout text, and
            // displayWeather shows the pressure in hPa.
            pressureUnitPref = settingsPrefs.getString("selected_pressure_unit", "hPa");

            switch (pressureUnitPref) {
                case "hPa":
                    pressureUnitText.setText(getString(R.string.pressure_hpa));
                    break;
                case "mmHg":
                    pressureUnitText.setText(getString(R.string.pressure_mmhg));
                    break;
                case "inHg":
                    pressureUnitText.setText(getString(R.string.pressure_inhg));
                    break;
            }


        saveSwitch = (Switch) findViewById(R.id.saveSwitch);
        // The save file stores this switch under the key value and the notification switch under
        // notification_enabled. The same SharedPreferences object goes to both listeners.
        SharedPreferences savePrefs = getSharedPreferences("save", MODE_PRIVATE);
        boolean isSaveEnabled = savePrefs.getBoolean("value", false); // default: false
        saveSwitch.setChecked(isSaveEnabled);

        saveSwitch.setOnClickListener(new PreferenceClickListener(this, savePrefs ));
        // Assigned only here, after the restore fetches. requestLocation depends on this
        // assignment.
        locationClient = new zzbp(this);
        refreshButton = (ImageButton) findViewById(R.id.refreshButton);
        refreshButton.setOnClickListener(new ActionClickListener(this, 1));

        // Bind Views
        detailTextI = (TextView) findViewById(R.id.detailTextI);
        detailTextH = (TextView) findViewById(R.id.detailTextH);
        loadingText = (TextView) findViewById(R.id.loading_text);
        sunriseText = (TextView) findViewById(R.id.sunriseText);
        sunsetText = (TextView) findViewById(R.id.sunsetText);
        temperatureUnitRow = (TextView) findViewById(R.id.temperatureUnit2);
        // These unit TextViews were already bound above, and the same ids return the same views.
        // Clicks on the matching unit rows go to ActionClickListener with 2, 3 and 4.
        temperatureUnitText = findViewById(R.id.temperatureUnit);
        temperatureUnitRow.setOnClickListener(new ActionClickListener(this, 2));
        TextView windSpeedUnitRow = (TextView) findViewById(R.id.windSpeedUnit2);
        windSpeedUnitText = (TextView) findViewById(R.id.windSpeedUnit);
        windSpeedUnitRow.setOnClickListener(new ActionClickListener(this, 3));
        TextView pressureUnitRow = (TextView) findViewById(R.id.pressureUnit2);
        pressureUnitText = findViewById(R.id.pressureUnit);
        pressureUnitRow.setOnClickListener(new ActionClickListener(this, 4));

        // Shadow effect for the text views
        TextView locationView = (TextView) findViewById(R.id.locationText);
        TextView windSpeedView = (TextView) findViewById(R.id.windSpeed);
        TextView pressureView = (TextView) findViewById(R.id.pressure);
        TextView humidityView = (TextView) findViewById(R.id.humidity);
        TextView visibilityView = (TextView) findViewById(R.id.visibility);
        TextView temperatureView = (TextView) findViewById(R.id.temperature);
        TextView feelsLikeView = (TextView) findViewById(R.id.feelsLike);
        TextView descriptionView = (TextView) findViewById(R.id.description);
        TextView detailRView = (TextView) findViewById(R.id.detailTextR);
        TextView dateView = (TextView) findViewById(R.id.date);
        TextView detailSView = (TextView) findViewById(R.id.detailTextS);
        TextView detailTView = (TextView) findViewById(R.id.detailTextT);
        TextView detailS2View = (TextView) findViewById(R.id.detailTextS2);
        TextView detailT2View = (TextView) findViewById(R.id.detailTextT2);
        TextView detailU2View = (TextView) findViewById(R.id.detailTextU2);
        TextView detailV2View = (TextView) findViewById(R.id.detailTextV2);
        TextView pressureUnitView = (TextView) findViewById(R.id.pressureUnit);
        TextView pressureUnitRowView = (TextView) findViewById(R.id.pressureUnit2);
        TextView windSpeedUnitView = (TextView) findViewById(R.id.windSpeedUnit);
        TextView windSpeedUnitRowView = (TextView) findViewById(R.id.windSpeedUnit2);
        TextView temperatureUnitView = (TextView) findViewById(R.id.temperatureUnit);
        TextView temperatureUnitRowView = (TextView) findViewById(R.id.temperatureUnit2);
        TextView forecastLabelView = (TextView) findViewById(R.id.forecastLabel);
        TextView detailVView = (TextView) findViewById(R.id.detailTextV);
        TextView detailWView = (TextView) findViewById(R.id.detailTextW);
        TextView detailXView = (TextView) findViewById(R.id.detailTextX);
        TextView detailYView = (TextView) findViewById(R.id.detailTextY);
        TextView detailZView = (TextView) findViewById(R.id.detailTextZ);
        TextView detailAView = (TextView) findViewById(R.id.detailTextA);
        TextView detailBView = (TextView) findViewById(R.id.detailTextB);
        TextView detailCView = (TextView) findViewById(R.id.detailTextC);
        TextView detailDView = (TextView) findViewById(R.id.detailTextD);
        TextView detailEView = (TextView) findViewById(R.id.detailTextE);
        TextView sunsetTextView = (TextView) findViewById(R.id.sunsetText);
        TextView sunriseTextView = (TextView) findViewById(R.id.sunriseText);
        TextView sunsetLabelView = (TextView) findViewById(R.id.sunset);
        TextView sunriseLabelView = (TextView) findViewById(R.id.sunrise);
        TextView loadingTextView = (TextView) findViewById(R.id.loading_text);
        TextView cloudinessLabelView = (TextView) findViewById(R.id.cloudiness);
        TextView detailFView = (TextView) findViewById(R.id.detailTextF);
        TextView detailHView = (TextView) findViewById(R.id.detailTextH);
        TextView detailIView = (TextView) findViewById(R.id.detailTextI);
        TextView dailyForecastView = (TextView) findViewById(R.id.dailyforecast);
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView forecastView = (TextView) findViewById(R.id.forecast);
        TextView configTextView = (TextView) findViewById(R.id.configText);
        TextView uvIndexView = (TextView) findViewById(R.id.uvIndex);
        TextView uvIndexLabelView = (TextView) findViewById(R.id.uvIndexLabel);
        TextView windDirectionView = (TextView) findViewById(R.id.wind_direction);
        TextView cloudinessPercentView = (TextView) findViewById(R.id.cloudnesspercent);
        // The location and temperature texts get a shadow radius and offset of 5 pixels. Every
        // other view listed here gets 2.
        locationView.setShadowLayer(5, 5, 5, Color.BLACK);
        windSpeedView.setShadowLayer(2, 2, 2, Color.BLACK);
        pressureView.setShadowLayer(2, 2, 2, Color.BLACK);
        humidityView.setShadowLayer(2, 2, 2, Color.BLACK);
        visibilityView.setShadowLayer(2, 2, 2, Color.BLACK);
        temperatureView.setShadowLayer(5, 5, 5, Color.BLACK);
        feelsLikeView.setShadowLayer(2, 2, 2, Color.BLACK);
        descriptionView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailRView.setShadowLayer(2, 2, 2, Color.BLACK);
        dateView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailSView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailTView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailS2View.setShadowLayer(2, 2, 2, Color.BLACK);
        detailT2View.setShadowLayer(2, 2, 2, Color.BLACK);
        detailU2View.setShadowLayer(2, 2, 2, Color.BLACK);
        detailV2View.setShadowLayer(2, 2, 2, Color.BLACK);
        pressureUnitView.setShadowLayer(2, 2, 2, Color.BLACK);
        pressureUnitRowView.setShadowLayer(2, 2, 2, Color.BLACK);
        windSpeedUnitView.setShadowLayer(2, 2, 2, Color.BLACK);
        windSpeedUnitRowView.setShadowLayer(2, 2, 2, Color.BLACK);
        temperatureUnitView.setShadowLayer(2, 2, 2, Color.BLACK);
        temperatureUnitRowView.setShadowLayer(2, 2, 2, Color.BLACK);
        forecastLabelView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailVView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailWView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailXView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailYView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailZView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailAView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailBView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailCView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailDView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailEView.setShadowLayer(2, 2, 2, Color.BLACK);
        sunsetTextView.setShadowLayer(2, 2, 2, Color.BLACK);
        sunriseTextView.setShadowLayer(2, 2, 2, Color.BLACK);
        sunsetLabelView.setShadowLayer(2, 2, 2, Color.BLACK);
        sunriseLabelView.setShadowLayer(2, 2, 2, Color.BLACK);
        loadingTextView.setShadowLayer(2, 2, 2, Color.BLACK);
        cloudinessLabelView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailFView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailHView.setShadowLayer(2, 2, 2, Color.BLACK);
        detailIView.setShadowLayer(2, 2, 2, Color.BLACK);
        dailyForecastView.setShadowLayer(2, 2, 2, Color.BLACK);
        titleView.setShadowLayer(2, 2, 2, Color.BLACK);
        forecastView.setShadowLayer(2, 2, 2, Color.BLACK);
        configTextView.setShadowLayer(2, 2, 2, Color.BLACK);
        uvIndexView.setShadowLayer(2, 2, 2, Color.BLACK);
        uvIndexLabelView.setShadowLayer(2, 2, 2, Color.BLACK);
        windDirectionView.setShadowLayer(2, 2, 2, Color.BLACK);
        cloudinessPercentView.setShadowLayer(2, 2, 2, Color.BLACK);


        locationText = (TextView) findViewById(R.id.locationText);
        hourlyRecycler = (RecyclerView) findViewById(R.id.hourlyRecycler);
        // Same id as forecastRecycler, so this field refers to the view that already has
        // forecastAdapter attached.
        dailyRecycler = (RecyclerView) findViewById(R.id.forecastRecycler);
        windSpeedText = (TextView) findViewById(R.id.windSpeed);
        pressureText = (TextView) findViewById(R.id.pressure);
        humidityText = (TextView) findViewById(R.id.humidity);
        visibilityText = (TextView) findViewById(R.id.visibility);
        temperatureText = (TextView) findViewById(R.id.temperature);
        feelsLikeText = (TextView) findViewById(R.id.feelsLike);
        descriptionText = (TextView) findViewById(R.id.description);
        detailTextR = (TextView) findViewById(R.id.detailTextR);
        dateText = (TextView) findViewById(R.id.date);
        detailTextV = (TextView) findViewById(R.id.detailTextV);
        detailTextY = (TextView) findViewById(R.id.detailTextY);
        detailTextW = (TextView) findViewById(R.id.detailTextW);
        detailTextX = (TextView) findViewById(R.id.detailTextX);
        windDirectionText = (TextView) findViewById(R.id.wind_direction);
        detailTextZ = (TextView) findViewById(R.id.detailTextZ);
        detailTextA = (TextView) findViewById(R.id.detailTextA);
        detailTextB = (TextView) findViewById(R.id.detailTextB);
        detailTextC = (TextView) findViewById(R.id.detailTextC);
        detailTextD = (TextView) findViewById(R.id.detailTextD);
        timeText = (TextView) findViewById(R.id.time_text);
        maxTempText = (TextView) findViewById(R.id.max_temp);
        minTempText = (TextView) findViewById(R.id.min_temp);
        airQualityMessageText = (TextView) findViewById(R.id.air_quality_message);
        pm25Text = (TextView) findViewById(R.id.pm25);
        pm10Text = (TextView) findViewById(R.id.pm10);
        coText = (TextView) findViewById(R.id.co);
        noText = (TextView) findViewById(R.id.no);
        no2Text = (TextView) findViewById(R.id.no2);
        o3Text = (TextView) findViewById(R.id.o3);
        so2Text = (TextView) findViewById(R.id.so2);
        nh3Text = (TextView) findViewById(R.id.nh3);

        hourlyRecycler.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Because dailyRecycler and forecastRecycler are one view, this vertical manager replaces
        // the one set during the adapter setup. The attached adapter stays in place.
        dailyRecycler.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        searchButton.setOnClickListener(new ActionClickListener( this, 5));

        cityInput.setOnItemClickListener(new CityClickListener(this));

        notificationSwitch = (Switch) findViewById(R.id.notificationSwitch);

        // Reads the notification state from the save file. It defaults to off when never stored.
        boolean switchState = savePrefs.getBoolean("notification_enabled", false);
        notificationSwitch.setChecked(switchState);

        // Notification channels exist only from API 26 (O). On older devices this whole block is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationHelper.createChannel();
            NotificationHelper.configure(channel);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, savePrefs));

        LinearLayout weatherLayout = findViewById(R.id.weatherLayout);
        LinearLayout forecastLayout = findViewById(R.id.forecastRecycler2);

        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        // Selects the weather tab before the listener is attached, so this initial selection does
        // not reach FirestoreClient.
        bottomNav.setSelectedItemId(R.id.nav_weather);

        bottomNav.setOnNavigationItemSelectedListener(new FirestoreClient(this, weatherLayout, forecastLayout));
    }


    /**
     * On a fresh launch Android calls onCreate, onStart and onResume in that order, so each of
     * them requests the saved location. Only this method also changes visibility: with a saved
     * location it clears and hides the search box and shows the content, otherwise it shows the
     * search box. A missing or unknown lastType leaves visibility unchanged.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshButton.setVisibility(View.INVISIBLE);


        SharedPreferences sharedPrefs = getSharedPreferences("WeatherAppPrefs", MODE_PRIVATE);
        String lastType = sharedPrefs.getString("lastType", "");

        if ("city".equals(lastType)) {
            String lastCity = sharedPrefs.getString("lastCity", "");
            if (!lastCity.isEmpty()) {
                fetchWeatherByCity(lastCity);
                fetchWeatherByCityName(lastCity);
                cityInput.setText("");
                contentScroll.setVisibility(View.VISIBLE);
                cityInput.setVisibility(View.GONE);
            }else {
                cityInput.setVisibility(View.VISIBLE); // No city saved
            }
        } else if ("coordinates".equals(lastType)) {
            float lat = sharedPrefs.getFloat("lastLat", 0);
            float lon = sharedPrefs.getFloat("lastLon", 0);
            if (lat != 0 && lon != 0) {
                fetchWeatherByCoordinates(lat, lon);
                fetchWeatherByCoordinatesAlt(lat, lon);
                cityInput.setText("");
                contentScroll.setVisibility(View.VISIBLE);
                cityInput.setVisibility(View.GONE);
            }else {
                cityInput.setVisibility(View.VISIBLE); // No coordinates saved
            }
        }

    }
    /**
     * Repeats the same restore-and-fetch step as onCreate without touching visibility, which
     * onResume handles.
     */
    @Override
    public final void onStart(){
        super.onStart();
        SharedPreferences sharedPrefs = getSharedPreferences("WeatherAppPrefs", MODE_PRIVATE);
        String lastType = sharedPrefs.getString("lastType", "");

        if ("city".equals(lastType)) {
            String lastCity = sharedPrefs.getString("lastCity", "");
            if (!lastCity.isEmpty()) {
                fetchWeatherByCity(lastCity);
                fetchWeatherByCityName(lastCity);
            }
        } else if ("coordinates".equals(lastType)) {
            float lat = sharedPrefs.getFloat("lastLat", 0);
            float lon = sharedPrefs.getFloat("lastLon", 0);
            if (lat != 0 && lon != 0) {
                fetchWeatherByCoordinates(lat, lon);
                fetchWeatherByCoordinatesAlt(lat, lon);
            }
        }
    }

    /**
     * For request code 1, a returning screen resets the bottom navigation to the weather tab.
     * Other codes only reach the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
            bottomNav.setSelectedItemId(R.id.nav_weather);
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Requests a one-day forecast with air quality and alerts turned off, using api_key_2. The key
     * is inserted even when it is empty, in which case the query carries key= with no value.
     * WeatherResponseHandler(this, 2) receives the parsed reply and TimezoneResponseHandler(this,
     * 2) receives failures.
     */
    public final void fetchWeatherApiForecast(double lat, double lon) {
        String apiKey = getPref("api_key_2");
        String url = "http://api.weatherapi.com/v1/forecast.json?key=" + apiKey + "&q=" + lat + "," + lon + "&days=1&aqi=no&alerts=no";

        JsonObjectRequest request = new JsonObjectRequest(
                url,
                new WeatherResponseHandler( this,2),
                new TimezoneResponseHandler( this,2)
        );

        // Add request to queue
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Sends the same current-weather URL as fetchWeatherByCoordinates, but as a JsonObjectRequest,
     * so WeatherResponseHandler(this, 1) receives it already parsed. TimezoneResponseHandler(this,
     * 1) handles failures.
     */
    public final void fetchWeatherByCoordinatesAlt(double lat, double lon) {
        String apiKey = getPref("api_key_1");

        if (apiKey.isEmpty()) {
            Log.e("API Key", "API Key is missing!");
            return;
        }

        String url = "https://api.openweathermap.org/data/2.5/weather?lat=" +
                lat + "&lon=" + lon + "&appid=" + apiKey + "&units=metric";

        JsonObjectRequest request = new JsonObjectRequest(
                url,
                new WeatherResponseHandler(this, 1),
                new TimezoneResponseHandler(this, 1)
        );

        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Handles only request code 1 and checks only the first result. A granted result runs
     * requestLocation. An empty result array, as when the request is interrupted, does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    /**
     * Encodes the city exactly as fetchWeatherByCity does, but sends a JSON request.
     * TimezoneResponseHandler(this, 0) gets the parsed reply and LocationAirQualityHandler gets
     * failures.
     */
    public final void fetchWeatherByCityName(String city) {
        String apiKey = getPref("api_key_1");

        if (apiKey.isEmpty()) {
            Log.e("API Key", "API Key is missing!");
            return;
        }

        String encodedCity = city;
        try {
            if (city != null) {
                encodedCity = URLEncoder.encode(city, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // Keep the raw city name
        }
        String url = "https://api.openweathermap.org/data/2.5/weather?q=" +
                encodedCity + "&appid=" + apiKey + "&units=metric";

        JsonObjectRequest request = new JsonObjectRequest(
                url,
                new TimezoneResponseHandler( this,0),
                new LocationAirQualityHandler(this)
        );
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Maps an integer UV index to a label and colour, testing upper bounds in order. 1 or less,
     * including negatives, is low; 2 moderate; 3 high; 4 very high; 5 extreme; 6 and above the
     * second extreme label. For example, 3 fails the first two tests and gets the high label in
     * orange. Every call sets the text size to 12 scaled pixels.
     */
    public final void setUvLevel(TextView uvIndexText, int uvIndex) {
        String uvLabel;
        String colorStr;
        int color;
        if (uvIndex <= 1) {
            uvLabel = getString(R.string.uv_index_low);
            colorStr = "#AEEA00"; // light green
        } else if (uvIndex <= 2) {
            uvLabel = getString(R.string.uv_index_moderate);
            colorStr = "#FFDE33"; // yellow
        } else if (uvIndex <= 3) {
            uvLabel = getString(R.string.uv_index_high);
            colorStr = "#FF9933"; // orange
        } else if (uvIndex <= 4 ) {
            uvLabel = getString(R.string.uv_index_very_high);
            colorStr = "#CC0033"; // red
        } else if (uvIndex <= 5) {
            uvLabel = getString(R.string.uv_index_extreme);
            colorStr = "#44D6E9"; // blue
        }  else {
            uvLabel = getString(R.string.uv_index_extreme2);
            colorStr = "#7E0023"; // maroon
        }

        // Convert string color to int color
        color = Color.parseColor(colorStr);
        uvIndexText.setText(uvLabel);
        uvIndexText.setTextSize(12);
        uvIndexText.setTextColor(color);

    }

}
