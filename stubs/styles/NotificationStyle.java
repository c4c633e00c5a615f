// Stand-in for AndroidX's NotificationCompat.BigTextStyle (not served here).
package styles;

public final class NotificationStyle {
    public CharSequence bigText;

    // The app passes (1, false): the big text kind, the only one stood in for here.
    public NotificationStyle(int kind, boolean flag) {
    }
}
