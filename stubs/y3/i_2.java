// Stand-in for Kotlin's SetBuilder: a set over a backing map, read-only once built.
package y3;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class i_2<E> extends AbstractSet<E> {
    public final LinkedHashMap<E, Boolean> a = new LinkedHashMap<>();
    public boolean b; // built

    @Override
    public boolean add(E element) {
        if (b) throw new UnsupportedOperationException();
        return a.put(element, Boolean.TRUE) == null;
    }

    @Override
    public Iterator<E> iterator() {
        return a.keySet().iterator();
    }

    @Override
    public int size() {
        return a.size();
    }
}
