// Stand-in for AndroidX Activity's SystemBarStyle.auto (not served here): light and dark scrims, dark-mode check.
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class J_2 {
    public final int a;
    public final int b;
    public final Function1 c;

    public J_2(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        this.a = lightScrim;
        this.b = darkScrim;
        this.c = detectDarkMode;
    }

    public int d(boolean dark) {
        return dark ? b : a;
    }
}
