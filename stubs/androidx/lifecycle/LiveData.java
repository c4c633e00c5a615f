// Stand-in for AndroidX's LiveData (not served here): the pending value handed over from postValue to setValue.
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object(); // no pending value
    public final Object mDataLock = new Object(); // lock for mPendingData
    public volatile Object mPendingData = NOT_SET;
    public Object mData; // the value
    public int mVersion; // bumped by each set

    public void setValue(Object value) {
        // There is no main-thread check or observer dispatch here, unlike AndroidX's setValue.
        mData = value;
        mVersion++;
    }
}
