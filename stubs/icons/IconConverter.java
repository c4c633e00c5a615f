// Stand-in for AndroidX's IconCompat-to-Icon conversion (not served here).
package icons;

import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public final class IconConverter {
    public static Icon toIcon(IconCompat icon, Context context) {
        if (icon.type != 1) throw new IllegalArgumentException("Unknown icon type " + icon.type);
        return Icon.createWithBitmap(icon.b);
    }
}
