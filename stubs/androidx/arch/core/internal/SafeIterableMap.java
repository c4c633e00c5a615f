// Stand-in for AndroidX's SafeIterableMap (not served here): a map that iterates its entries.
package androidx.arch.core.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SafeIterableMap<K, V> extends LinkedHashMap<K, V> implements Iterable<Map.Entry<K, V>> {
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Fail-fast on changes mid-iteration, unlike AndroidX's.
        return entrySet().iterator();
    }
}
