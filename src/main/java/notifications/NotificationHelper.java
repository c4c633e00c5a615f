/*
 * Builds a notification channel with a fixed id, name and default importance; configure then sets
 * the description on a channel such as the one createChannel returns.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel the periodic weather notifications are posted to. */
public final class NotificationHelper {
    public static NotificationChannel createChannel() {
        return new NotificationChannel("weather_channel_id", "Weather Updates", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Current weather for your location");
    }
}
