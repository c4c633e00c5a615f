// Stand-in for WorkManager's Worker (not served here).
package androidx.work;

import android.content.Context;

import work.WorkResult;

public abstract class Worker {
    private final Context context;

    public Worker(Context context, WorkerParameters params) {
        this.context = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return context;
    }

    public abstract WorkResult doWork() throws Exception;
}
