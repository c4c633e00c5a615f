// Stand-in for AndroidX LiveData: the pending value handed over from postValue and setValue.
package androidx.lifecycle;

public class z_2 {
    public static final Object k_3 = new Object(); // no pending value
    public final Object a = new Object(); // lock for f
    public volatile Object f = k_3;
    public Object e; // the value
    public int g; // version, bumped by each set

    public void j(Object value) {
        e = value;
        g++;
    }
}
