// Stand-in for WorkManager's Worker (not served here).
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Declares throws Exception, unlike WorkManager's.
     */
    public abstract Result doWork() throws Exception;
}
