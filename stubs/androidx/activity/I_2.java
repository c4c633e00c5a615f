// Stand-in for AndroidX Activity's default dark-mode check of SystemBarStyle.auto (not served here).
package androidx.activity;

import kotlin.jvm.functions.Function1;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class I_2 implements Function1 {
    public static final I_2 a = new I_2();

    @Override
    public Object invoke(Object resources) {
        int night = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
