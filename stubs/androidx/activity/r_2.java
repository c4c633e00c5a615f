// Stand-in for AndroidX Activity's edge-to-edge implementation for API 26+ (light navigation bar icons).
package androidx.activity;

import android.view.View;
import android.view.Window;

public class r_2 extends q_2 {
    @Override
    public void b0(J_2 status, J_2 nav, Window window, View view, boolean statusDark, boolean navDark) {
        super.b0(status, nav, window, view, statusDark, navDark);
        window.setNavigationBarColor(nav.d(navDark));
        if (!navDark) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
