// Stand-in for AndroidX's IconCompat (not served here): a bitmap icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public final class IconCompat {
    public static final int TYPE_BITMAP = 1;

    public final int mType;
    public Object mObj1;

    public IconCompat(int type) {
        mType = type;
    }

    public Icon toIcon(Context context) {
        // Bitmaps only; AndroidX also converts resource and URI icons.
        if (mType != TYPE_BITMAP) throw new IllegalArgumentException("Unknown icon type " + mType);
        return Icon.createWithBitmap((Bitmap) mObj1);
    }
}
