// Stand-in for Room's InvalidationTracker observer.
package i0;

import java.util.Set;

public interface e_2 {
    void a(Set<Integer> tableIds);
}
