/*
 * Posts a weather-alert notification whose tap reopens MainActivity with the alert fields as
 * Intent extras, and reformats alert timestamps for display. Both static methods take an
 * AlertNotifier first; showAlert reads its public context field, which must be set beforehand
 * since no constructor sets it. On Android 8+ the channel from ChannelFactory.createAlertChannel
 * is registered before the notification is built for the "weather_alerts" channel id.
 */
package app.weather;

import com.renmerel.weatherapp.MainActivity;
import com.renmerel.weatherapp.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import channels.ChannelFactory;

public final class AlertNotifier {
    public Context context;

    /**
     * Reads a time with a Z or ±hh:mm offset and rewrites it as yyyy-MM-dd HH:mm:ss in the default
     * time zone, dropping the offset; if parsing fails, for example without seconds or an offset,
     * the input comes back unchanged.
     */
    public static String formatDate(AlertNotifier notifier, String alertTimeRaw) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault());
            Date date = input.parse(alertTimeRaw);

            SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            alertTimeRaw = output.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return alertTimeRaw;
    }

    public static void showAlert(AlertNotifier notifier, String headline, String description, String effective, String expires, String severity, String urgency, String areas, String event, String details, String note, String certainty, String category, String msgtype) {
        Context context = notifier.context;
        NotificationManager notifManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification Channel (Android 8+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ChannelFactory.createAlertChannel();
            notifManager.createNotificationChannel(channel);
        }

        // Create an Intent to launch the app when the notification is clicked
        Intent intent = new Intent(context, MainActivity.class);
        // Some keys differ from the parameter names: description goes under "desc", effective
        // under "start", expires under "end" and details under "instruction".
        intent.putExtra("headline", headline);
        intent.putExtra("desc", description);
        intent.putExtra("start", effective);
        intent.putExtra("end", expires);
        intent.putExtra("severity", severity);
        intent.putExtra("urgency", urgency);
        intent.putExtra("areas", areas);
        intent.putExtra("event", event);
        intent.putExtra("instruction", details);
        intent.putExtra("note", note);
        intent.putExtra("certainty", certainty);
        intent.putExtra("category", category);
        intent.putExtra("msgtype", msgtype);
        // NEW_TASK allows starting from a non-activity context; CLEAR_TASK discards the existing
        // task so MainActivity starts fresh with these extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Intent matching ignores extras, so with request code 0 every alert shares one
        // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras with the newest alert's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "weather_alerts");
        builder.mNotification.icon = R.drawable.baseline_warning_amber_24;
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(headline);
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(event);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.mBigText = NotificationCompat.Builder.limitCharSequenceLength(
                "Effective: " + effective+"\n"+
                        "Expires: "+ expires+"\n"+
                        "Severity: "+severity+"\n"+
                        "Certainty: "+certainty+"\n"+
                        "Urgency: "+urgency+"\n"+
                        "Areas: "+ areas+"\n"+
                        "Msgtype: "+msgtype+"\n"+
                        "Category: "+category+"\n"+
                        "Event: "+event+ "\n"+
                        "Note: "+note+"\n"+
                        "Details: "+description+"\n"+
                        "Instructions: "+details);
        builder.setStyle(style);
        builder.mPriority = NotificationCompat.PRIORITY_HIGH; // For heads-up notification
        builder.mContentIntent = pendingIntent;
        builder.setAutoCancel(true);

        // Trigger the notification
        int notificationId = (int) System.currentTimeMillis();
        // The int cast keeps the clock's low 32 bits, so ids can be negative and alerts from
        // different milliseconds stack rather than replace each other.
        notifManager.notify(notificationId, builder.build());
    }
}
