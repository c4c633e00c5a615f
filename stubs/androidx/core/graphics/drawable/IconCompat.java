// Stand-in for AndroidX's IconCompat (not served here).
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

public final class IconCompat {
    // The default tint mode.
    public static final PorterDuff.Mode k = PorterDuff.Mode.SRC_IN;
    // 1: a bitmap icon.
    public final int type;
    public Bitmap b;

    public IconCompat(int type) {
        this.type = type;
    }
}
