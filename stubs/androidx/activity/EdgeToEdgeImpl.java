// Stand-in for AndroidX Activity's edge-to-edge implementation (not served here): what every API level does.
package androidx.activity;

import android.view.View;
import android.view.Window;

public abstract class EdgeToEdgeImpl {
    /** Lays the content out behind the system bars and colours the bars with the styles' scrims. */
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        view.setSystemUiVisibility(statusBarIsDark ? flags : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
    }

    /** Display-cutout handling; none before API 28. */
    public void adjustLayoutInDisplayCutoutMode(Window window) {
    }
}
