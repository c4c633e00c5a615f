// Stand-in for Kotlin's Android SDK-level probe (not served here): null off Android. Not final, so tests can set it.
package platform;

public final class BuildInfo {

    public static Integer sdkInt;

    static {
        try {
            sdkInt = android.os.Build.VERSION.SDK_INT;
        } catch (Throwable notAndroid) {
            sdkInt = null;
        }
    }
}
