// Stand-in for AndroidX's ActivityCompat.requestPermissions (not served here).
package A;

import android.app.Activity;

public final class d_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
