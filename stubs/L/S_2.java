// Stand-in for AndroidX ViewCompat (its view-to-animator map).
package L;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

public final class S_2 {
    public static final WeakHashMap<View, ViewPropertyAnimator> a = new WeakHashMap<>();
}
