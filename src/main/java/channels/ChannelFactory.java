/*
 * Builds the high-importance "weather_alerts" notification channel; it takes effect only after a
 * caller registers it with NotificationManager.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel severe-weather alerts are posted to; high importance so they show as heads-up. */
public final class ChannelFactory {
    /**
     * Returns a new channel object on every call, and it needs API 26 or later, where
     * NotificationChannel exists.
     */
    public static NotificationChannel createAlertChannel() {
        NotificationChannel channel = new NotificationChannel("weather_alerts", "Weather Alerts", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Severe weather alerts for your location");
        return channel;
    }
}
