// Stand-in for AndroidX's SafeIterableMap as Room's observer map: iterates its entries.
package i0;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2<K, V> extends LinkedHashMap<K, V> implements Iterable<Map.Entry<K, V>> {
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entrySet().iterator();
    }
}
