// Stand-in for AndroidX's NotificationCompat.Builder (not served here): builds a platform notification.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

import icons.IconConverter;
import styles.NotificationStyle;

public final class NotificationBuilder {
    private static final int MAX_LENGTH = 5120;
    public final Context context;
    private final String channelId;
    // Holds the small icon resource when no Icon is given.
    public final Notification notification = new Notification();
    public CharSequence contentTitle, contentText;
    public Icon smallIcon;
    public IconCompat largeIcon;
    public int priority;
    public PendingIntent contentIntent;
    private NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    public void enableAutoCancel() {
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
    }

    public Notification build() {
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (smallIcon != null) b.setSmallIcon(smallIcon);
        else b.setSmallIcon(notification.icon);
        if (largeIcon != null) b.setLargeIcon(IconConverter.toIcon(largeIcon, context));
        if (style != null) b.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        return b.build();
    }
}
