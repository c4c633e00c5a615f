/*
 * Volley response listener that writes weather data into one app widget's RemoteViews and pushes
 * them with AppWidgetManager. mode picks the parser: 0 reads a current-conditions object (city,
 * temperature, description, icon code) and stamps the local time, while any other value reads a
 * multi-day forecast array, filling today's min and max plus the next two days' labels. Both paths
 * end with updateAppWidget for appWidgetId; a JSONException is logged and the push is skipped.
 */
package app.weather;

import android.appwidget.AppWidgetManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.renmerel.weatherapp.R;
import com.renmerel.weatherapp.WeatherWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherCallback implements Response.Listener {
    /**
     * 0 selects the current-conditions parser; every other value selects the forecast parser.
     */
    public final int mode;
    public final WeatherWidget widget;

    /**
     * Mutated in place by onResponse and pushed whole, so text set by earlier responses stays
     * unless overwritten.
     */
    public final RemoteViews remoteViews;

    public final AppWidgetManager appWidgetManager;

    public final int appWidgetId;

    public WeatherCallback(WeatherWidget weatherWidget, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int appWidgetId, int mode) {
        this.mode = mode;
        this.widget = weatherWidget;
        this.remoteViews = remoteViews;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    /**
     * obj must be a JSONObject in both modes; any other type fails with ClassCastException, which
     * is not caught here.
     */
    @Override
    public final void onResponse(Object obj) {
        switch (this.mode) {
            case 0:
                JSONObject response = (JSONObject) obj;
                try {
                    // Every lookup up to sys.sunset runs before the first view is changed, so a
                    // missing key here leaves the views untouched.
                    String city = response.getString("name");
                    double temperature = response.getJSONObject("main").getDouble("temp");
                    String description = response.getJSONArray("weather").getJSONObject(0).getString("description");
                    String iconCode = response.getJSONArray("weather").getJSONObject(0).getString("icon");
                    // The shown date is the device's clock when the response arrives, formatted as
                    // hour:minute, weekday, month and day in the default locale.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm, EEE, MMM d", Locale.getDefault());
                    String dateText = dateFormat.format(new Date());
                    // Float rounding, half up: 21.5 becomes 22 and -0.5 becomes 0.
                    int round = Math.round((float) temperature);
                    // Unix seconds, multiplied by 1000 below because Date takes milliseconds; a
                    // missing sys field throws JSONException.
                    long sunrise = response.getJSONObject("sys").getLong("sunrise");
                    long sunset = response.getJSONObject("sys").getLong("sunset");
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    timeFormat.format(new Date(sunrise * 1000));
                    timeFormat.format(new Date(sunset * 1000));
                    remoteViews.setTextViewText(R.id.cityTextView, city);
                    remoteViews.setTextViewText(R.id.temperatureTextView, round + "°");
                    remoteViews.setTextViewText(R.id.weatherDescriptionTextView, description);
                    remoteViews.setTextViewText(R.id.dateTextView, dateText);
                    // Map the weather icon code to a drawable resource
                    int iconResource;
                    // Codes pair a condition number with d or n; any code without a case, such as
                    // 02d, uses the default drawable.
                    switch (iconCode) {
                        case "01d":
                            iconResource = R.drawable.skyclear;
                            break;
                        case "01n":
                            iconResource = R.drawable.clearnight;
                            break;
                        case "02n":
                            iconResource = R.drawable.partlycloudynight;
                            break;
                        case "03d":
                            iconResource = R.drawable.cloudy;
                            break;
                        case "03n":
                            iconResource = R.drawable.cloudynight;
                            break;
                        case "04d":
                            iconResource = R.drawable.cloudss;
                            break;
                        case "04n":
                            iconResource = R.drawable.manyclouds;
                            break;
                        case "09d":
                            iconResource = R.drawable.lighrain;
                            break;
                        case "09n":
                            iconResource = R.drawable.lightrainnight;
                            break;
                        case "10d":
                            iconResource = R.drawable.rain;
                            break;
                        case "10n":
                            iconResource = R.drawable.rainynight;
                            break;
                        case "11d":
                            iconResource = R.drawable.stormynight2;
                            break;
                        case "11n":
                            iconResource = R.drawable.stormynight;
                            break;
                        case "13d":
                            iconResource = R.drawable.snow;
                            break;
                        case "13n":
                            iconResource = R.drawable.snownight;
                            break;
                        case "50d":
                            iconResource = R.drawable.mist;
                            break;
                        case "50n":
                            iconResource = R.drawable.mistnight;
                            break;
                        default:
                            iconResource = R.drawable.smallclouds;
                            break;
                    }
                    // Applies the icon as the view's background through a named RemoteViews method
                    // call, not as an image source.
                    remoteViews.setInt(R.id.weatherIconImageView, "setBackgroundResource", iconResource);
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    return;
                } catch (JSONException e) {
                    Log.e("WeatherWidget", "Error parsing JSON: " + e.getMessage());
                    return;
                }
            default:
                JSONObject forecastResponse = (JSONObject) obj;
                try {
                    // Expects forecast.forecastday to be an array of day objects, each with date
                    // and day fields.
                    JSONArray forecastDays = forecastResponse.getJSONObject("forecast").getJSONArray("forecastday");
                    int index = 0;
                    // Walks every entry, but only indexes 0 to 2 touch views; later entries are
                    // still parsed, so a malformed one still aborts the update.
                    while (true) {
                        if (index < forecastDays.length()) {
                            JSONObject forecastDay = forecastDays.getJSONObject(index);
                            String dayName = forecastDay.getString("date");
                            try {
                                // Turns yyyy-MM-dd into a short weekday name in the default
                                // locale; a parse failure gives an empty label instead of stopping
                                // the loop.
                                Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dayName);
                                dayName = new SimpleDateFormat("EEE", Locale.getDefault()).format(parsed);
                            } catch (Exception e) {
                                e.printStackTrace();
                                dayName = "";
                            }
                            JSONObject day = forecastDay.getJSONObject("day");
                            double minTemp = day.getDouble("mintemp_c");
                            double maxTemp = day.getDouble("maxtemp_c");
                            int roundedMin = Math.round((float) minTemp);
                            int roundedMax = Math.round((float) maxTemp);
                            // Index 0 shows only min and max, with no day label; indexes 1 and 2
                            // also set their label.
                            if (index == 0) {
                                remoteViews.setTextViewText(R.id.mintemp_si, roundedMin + "°");
                                remoteViews.setTextViewText(R.id.maxtemp_si, roundedMax + "°");
                            } else if (index == 1) {
                                remoteViews.setTextViewText(R.id.inttext3, dayName);
                                remoteViews.setTextViewText(R.id.mintemp_2, roundedMin + "°");
                                remoteViews.setTextViewText(R.id.maxtemp_2, roundedMax + "°");
                            } else if (index == 2) {
                                remoteViews.setTextViewText(R.id.inttext4, dayName);
                                remoteViews.setTextViewText(R.id.mintemp_3, roundedMin + "°");
                                remoteViews.setTextViewText(R.id.maxtemp_3, roundedMax + "°");
                            }
                            index++;
                        } else {
                            // Reached after every entry is processed; with an empty array the
                            // views are pushed unchanged.
                            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    Log.e("WeatherWidget", "Error parsing JSON: " + e.getMessage());
                    return;
                }
        }
    }
}
