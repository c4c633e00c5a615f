// Stand-in for AndroidX's ContextCompat permission check (not served here).
package B;

import android.content.Context;
import android.os.Process;

public final class h_2 {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
