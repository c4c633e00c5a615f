// Stand-in for Kotlin's collection helpers (not served here).
package util;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionUtils {
    public static Set toSet(Iterable items) {
        Set copy = new LinkedHashSet();
        for (Object item : items) copy.add(item);
        return Collections.unmodifiableSet(copy);
    }
}
