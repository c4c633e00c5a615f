// Stand-in for AndroidX's IconCompat (not served here).
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;

public final class IconCompat {
    // 1: a bitmap icon.
    public final int type;
    public Bitmap b;

    public IconCompat(int type) {
        this.type = type;
    }
}
