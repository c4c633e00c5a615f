// Stand-in for AndroidX's NotificationCompat (not served here): a builder of platform notifications and its
// big-text style.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;

    private NotificationCompat() {
    }

    public static final class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Context mContext;
        private final String mChannelId;
        // Holds the small icon resource when no Icon is given.
        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle, mContentText;
        public Icon mSmallIcon;
        public IconCompat mLargeIcon;
        public int mPriority;
        public PendingIntent mContentIntent;
        private BigTextStyle mStyle;

        public Builder(Context context, String channelId) {
            mContext = context;
            mChannelId = channelId;
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
        }

        public Builder setStyle(BigTextStyle style) {
            mStyle = style;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            if (autoCancel) {
                mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
            return this;
        }

        /**
         * Copies only these fields; other settings on mNotification besides icon and auto-cancel
         * are lost, while AndroidX keeps them.
         */
        public Notification build() {
            Notification.Builder b = new Notification.Builder(mContext, mChannelId)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setPriority(mPriority)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            if (mSmallIcon != null) b.setSmallIcon(mSmallIcon);
            else b.setSmallIcon(mNotification.icon);
            if (mLargeIcon != null) b.setLargeIcon(mLargeIcon.toIcon(mContext));
            if (mStyle != null) b.setStyle(new Notification.BigTextStyle().bigText(mStyle.mBigText));
            return b.build();
        }
    }

    public static final class BigTextStyle {
        public CharSequence mBigText;
    }
}
