/*
 * Parses a forecast response into rows for the activity's lists, with kind choosing the format.
 * Kind 0 takes a JSONObject with a properties.timeseries array, folds it into one DailyForecast
 * per local day, then refills forecastItems and notifies forecastAdapter. Any other kind takes a
 * String body, parses it with Gson and builds up to 24 HourlyForecast rows for a new type-1
 * ForecastAdapter on hourlyRecycler. Both paths shift UTC instants by timezoneOffset and read
 * temperatureUnitPref for every entry.
 */
package app.weather;

import com.android.volley.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmerel.weatherapp.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ForecastCallback implements Response.Listener {
    /**
     * A value of 0 expects a JSONObject and any other value a String. A response of the other type
     * throws ClassCastException at the cast, before any try.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * Given in seconds and scaled by 1000 in both branches, so 3600 moves every entry one hour
     * later.
     */
    public final int timezoneOffset;

    public ForecastCallback(MainActivity mainActivity, int timezoneOffset, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 0:
                JSONObject json = (JSONObject) response;
                try {
                    // Cleared and refilled only at the end, so any exception in between keeps the
                    // rows already shown.
                    JSONArray jsonArray = json.getJSONObject("properties").getJSONArray("timeseries");
                    // one entry per local day, widened to that day's min and max temperature
                    HashMap map = new LinkedHashMap();
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject instantData = jsonArray.getJSONObject(index);
                        String utcTimeStr = instantData.getString("time");
                        // The trailing 'Z' is matched literally, so a time with a numeric offset
                        // or fractional seconds throws ParseException, and the catch below drops
                        // the whole response.
                        java.text.SimpleDateFormat isoFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date utcDate = isoFormat.parse(utcTimeStr);
                        // Example: an entry at 21:00Z with an offset of 10800 lands at 00:00, so
                        // it counts toward the next day's key.
                        long forecastTimeMillis = utcDate.getTime() + (timezoneOffset * 1000L);
                        Date localTimeDate = new Date(forecastTimeMillis);
                        // Pinned to UTC like the hourly rows, so the device zone does not shift the day again.
                        java.text.SimpleDateFormat dateKeyFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        java.text.SimpleDateFormat dayLabelFormat = new java.text.SimpleDateFormat("E, dd", Locale.getDefault());
                        dateKeyFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        dayLabelFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String dateKey = dateKeyFormat.format(localTimeDate);
                        String dayOfWeekLabel = dayLabelFormat.format(localTimeDate);
                        JSONObject instantDetails = instantData.getJSONObject("data").getJSONObject("instant").getJSONObject("details");
                        double temperature = instantDetails.getDouble("air_temperature");
                        // "fahrenheit" converts, so 20 becomes 68. Any other value leaves Celsius,
                        // and a null preference throws NullPointerException in the switch, which
                        // the catch absorbs.
                        String tempUnit = activity.temperatureUnitPref;
                        switch (tempUnit) {
                            case "fahrenheit":
                                temperature = (temperature * 9.0d) / 5.0d + 32.0d;
                                break;
                            case "celsius":
                                break;
                        }
                        int humidity = instantDetails.getInt("relative_humidity");
                        // These defaults hold when next_6_hours is missing: an empty symbol, which
                        // binds as the unknown icon, and 0 mm.
                        String symbolCode = "";
                        double precipitation = 0.0d;
                        if (instantData.getJSONObject("data").has("next_6_hours")) {
                            JSONObject next6Hours = instantData.getJSONObject("data").getJSONObject("next_6_hours");
                            // optDouble falls back to 0 for a missing amount, but a missing
                            // details or summary object throws and drops the response.
                            precipitation = next6Hours.getJSONObject("details").optDouble("precipitation_amount", 0.0d);
                            symbolCode = next6Hours.getJSONObject("summary").getString("symbol_code");
                        }
                        // The first entry of a day fixes its label, humidity, precipitation and
                        // symbol, and later entries only widen the range. For example, readings of
                        // 12, 9 and 15 give a minimum of 9 and a maximum of 15.
                        if (!map.containsKey(dateKey)) {
                            DailyForecast dailyForecast = new DailyForecast();
                            dailyForecast.dayLabel = dayOfWeekLabel;
                            dailyForecast.minTemperature = temperature;
                            dailyForecast.maxTemperature = temperature;
                            dailyForecast.humidity = humidity;
                            dailyForecast.precipitation = precipitation;
                            dailyForecast.symbolCode = symbolCode;
                            map.put(dateKey, dailyForecast);
                        } else {
                            DailyForecast existingForecast = (DailyForecast) map.get(dateKey);
                            existingForecast.minTemperature = Math.min(existingForecast.minTemperature, temperature);
                            existingForecast.maxTemperature = Math.max(existingForecast.maxTemperature, temperature);
                        }
                    }
                    activity.forecastItems.clear();
                    // LinkedHashMap yields days in the order of their first timeseries entry.
                    activity.forecastItems.addAll(map.values());
                    activity.forecastAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        default:
            // This branch has no try, so an unparsable body, a non-object root or a missing "list"
            // makes the exception propagate out of onResponse.
            String body = (String) response;
            MainActivity mainActivity = this.activity;
            JsonObject root = (JsonObject) JsonParser.parseString(body);
            ArrayList hourlyForecastList = new ArrayList();
            JsonArray hourlyListArray = (JsonArray) root.get("list");
            // Stops at 24 entries, or sooner if the list is shorter.
            for (int index = 0; index < 24 && index < hourlyListArray.size(); index++) {
                JsonObject hourlyForecastObj = hourlyListArray.get(index).getAsJsonObject();
                // dt is in seconds, so the offset is added before scaling to milliseconds.
                long hourlyTimeMillis = (hourlyForecastObj.get("dt").getAsLong() + timezoneOffset) * 1000L;
                // Produces the hour with its am/pm marker, a line break, then month/day, all
                // formatted in UTC so the added offset is the only shift.
                java.text.SimpleDateFormat timeFormat = new java.text.SimpleDateFormat("ha \n M/dd", Locale.getDefault());
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String hourlyTimeLabel = timeFormat.format(new Date(hourlyTimeMillis));
                Map<String, JsonElement> fields = hourlyForecastObj.asMap();
                // Takes the icon of the first weather element, or "" when the array is absent or
                // empty.
                String weatherIcon = fields.containsKey("weather") && ((JsonArray) fields.get("weather")).size() > 0 ? ((JsonArray) fields.get("weather")).get(0).getAsJsonObject().get("icon").getAsString() : "";
                double tempValue = 0.0d;
                int humidityValue = 0;
                // When "main" or its keys are missing, temperature and humidity stay 0.
                boolean hasMain = fields.containsKey("main");
                double temp = 0.0d;
                if (hasMain) {
                    JsonObject mainObj = hourlyForecastObj.getAsJsonObject("main");
                    if (mainObj.has("temp")) {
                        temp = mainObj.get("temp").getAsDouble();
                    }
                    tempValue = temp;
                    if (mainObj.has("humidity")) {
                        humidityValue = mainObj.get("humidity").getAsInt();
                    }
                }
                String temperatureUnit = mainActivity.temperatureUnitPref;
                temp = tempValue;
                switch (temperatureUnit) {
                    case "fahrenheit":
                        temp = (tempValue * 9.0d) / 5.0d + 32.0d;
                        break;
                    case "celsius":
                        break;
                }
                // tempValue is reused here for the rain "3h" amount, which stays 0 without a rain
                // object or that key.
                tempValue = 0.0d;
                if (fields.containsKey("rain")) {
                    JsonObject rainObj = hourlyForecastObj.getAsJsonObject("rain");
                    if (rainObj.has("3h")) {
                        tempValue = rainObj.get("3h").getAsDouble();
                    }
                }
                double humidityDouble = humidityValue;
                HourlyForecast hourlyForecastItem = new HourlyForecast();
                hourlyForecastItem.time = hourlyTimeLabel;
                hourlyForecastItem.temperature = temp;
                hourlyForecastItem.precipitation = tempValue;
                hourlyForecastItem.iconCode = weatherIcon;
                hourlyForecastItem.humidity = humidityDouble;
                hourlyForecastList.add(hourlyForecastItem);
            }
            // A new adapter replaces the previous one on every response instead of notifying it.
            ForecastAdapter hourlyAdapter = new ForecastAdapter(1);
            hourlyAdapter.items = hourlyForecastList;
            mainActivity.hourlyRecycler.setAdapter(hourlyAdapter);
            break;
        }
    }
}
