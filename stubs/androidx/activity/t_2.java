// Stand-in for AndroidX Activity's edge-to-edge implementation for API 29+ (transparent bars, system contrast).
package androidx.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class t_2 extends s_2 {
    @Override
    public void b0(J_2 status, J_2 nav, Window window, View view, boolean statusDark, boolean navDark) {
        super.b0(status, nav, window, view, statusDark, navDark);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
