// Stand-in for AndroidX Activity's edge-to-edge implementation base (not served here).
package C1;

import android.view.View;
import android.view.Window;

import androidx.activity.J_2;

public abstract class f {
    /** Lays the content out behind the system bars and colours the bars with the styles' scrims. */
    public void b0(J_2 status, J_2 nav, Window window, View view, boolean statusDark, boolean navDark) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        view.setSystemUiVisibility(statusDark ? flags : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(status.d(statusDark));
        window.setNavigationBarColor(nav.b);
    }

    /** Display-cutout handling; none before API 28. */
    public void a(Window window) {
    }
}
