// Stand-in for AndroidX's NotificationCompat.BigTextStyle (not served here).
package styles;

public final class NotificationStyle {
    public CharSequence bigText;

    public NotificationStyle(int kind, boolean summaryTextSet) {
    }
}
