/*
 * Turns a weather JSON response into one status notification: parseWeather extracts the city name,
 * the rounded temperature and the first weather entry's description and icon code, then passes
 * them to showWeatherNotification. That method picks a drawable for the icon code as the large
 * icon, draws the temperature into a 100-pixel bitmap used as the small icon, and posts on the
 * "weather_channel_id" channel with the fixed id 1, so each report replaces the last. Parse
 * failures are only logged.
 */
package app.weather;

import com.renmerel.weatherapp.R;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherFetcher {
    public final Context context;

    public WeatherFetcher(Context context) {
        this.context = context;
    }

    /**
     * A missing key, wrong value type, non-JSON text or empty weather array raises JSONException,
     * which is logged under the tag WeatherDataFetcher, and no notification is posted.
     */
    public final void parseWeather(String result) {
        try {
            // Parse the JSON result
            JSONObject json = new JSONObject(result);

            // Extract the required fields
            String name = json.getString("name"); // City name
            JSONObject main = json.getJSONObject("main");
            double temp = main.getDouble("temp"); // Temperature
            // Math.round rounds halves upward: 21.5 becomes 22 and -3.5 becomes -3.
            int temperature = (int) Math.round(temp);
            JSONObject weather = json.getJSONArray("weather").getJSONObject(0);
            String description = weather.getString("description"); // Weather description
            String iconCode = weather.getString("icon"); // Weather icon code

            showWeatherNotification(name, temperature, description, iconCode);
        } catch (JSONException e) {
            Log.e("WeatherDataFetcher", "JSON parsing error: " + e.getMessage());
        }
    }

    /**
     * No channel is created in this class, so on Android 8+ the notification appears only if a
     * channel with this id already exists; a null iconCode makes the switch throw
     * NullPointerException.
     */
    public final void showWeatherNotification(String name, int temp, String description, String iconCode) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int iconResId;

        // Only the 01 and 02 codes have separate day and night drawables; the other codes use one
        // drawable for both suffixes, 09 and 10 both map to rain, and any unlisted code falls back
        // to sunny.
        switch (iconCode) {
            case "01d":
                iconResId = R.drawable.sunny;
                break;
            case "01n":
                iconResId = R.drawable.clear_night;
                break;
            case "02d":
                iconResId = R.drawable.few_clouds;
                break;
            case "02n":
                iconResId = R.drawable.few_clouds_nn;
                break;
            case "03d":
            case "03n":
                iconResId = R.drawable.scattered_clouds;
                break;
            case "04d":
            case "04n":
                iconResId = R.drawable.broken_clouds;
                break;
            case "09d":
            case "09n":
            case "10d":
            case "10n":
                iconResId = R.drawable.rain;
                break;
            case "11d":
            case "11n":
                iconResId = R.drawable.thunder_rain;
                break;
            case "13d":
            case "13n":
                iconResId = R.drawable.snow;
                break;
            case "50d":
            case "50n":
                iconResId = R.drawable.mist;
                break;
            default:
                iconResId = R.drawable.sunny;
                break;
        }
        // Load bitmap from resources
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), iconResId);

        int size = 100; // Size for the temperature icon
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.CYAN); // Text color

        paint.setTextSize(70);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is centred on x = 50 with its baseline at 50 + 30 = 80, leaving 20 pixels below
        // the baseline; a temp of 7 draws "7°".
        canvas.drawText(temp + "°", size / 2f, size / 2f + 30, paint);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "weather_channel_id");
        Context builderContext = builder.mContext;

        // Small icon drawn from the temperature text (bitmap type)
        IconCompat smallIcon = new IconCompat(IconCompat.TYPE_BITMAP);
        smallIcon.mObj1 = bitmap;
        // toIcon converts the bitmap IconCompat into a platform Icon, so the status-bar icon shows
        // the drawn temperature instead of a drawable resource.
        builder.mSmallIcon = smallIcon.toIcon(builderContext);

        IconCompat largeIconCompat;
        if (largeIcon == null) {
            largeIconCompat = null;
        } else {
            // Before API 27 the large icon is scaled down to the maximum notification icon size
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources resources = builderContext.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                // Only icons over the limit shrink, keeping aspect ratio: a 256x128 icon with a
                // 64x64 limit gets scale min(0.25, 0.5) = 0.25 and becomes 64x32; ceil keeps each
                // side at least 1 pixel, and Math.max(1, ...) prevents division by zero.
                if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                    double scale = Math.min((double) maxWidth / Math.max(1, largeIcon.getWidth()),
                            (double) maxHeight / Math.max(1, largeIcon.getHeight()));
                    largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scale),
                            (int) Math.ceil(largeIcon.getHeight() * scale), true);
                }
            }
            largeIconCompat = new IconCompat(IconCompat.TYPE_BITMAP);
            largeIconCompat.mObj1 = largeIcon;
        }
        builder.mLargeIcon = largeIconCompat;
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(temp + "° / " + description);
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(name);
        builder.mPriority = NotificationCompat.PRIORITY_HIGH;
        builder.setAutoCancel(true);

        // The fixed id 1 makes each call update the same notification instead of adding a new one.
        notificationManager.notify(1, builder.build());

    }
}
