// Stand-in for WorkManager's ListenableWorker (not served here): a worker's context and its result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context context;

    public ListenableWorker(Context context, WorkerParameters params) {
        // params is dropped here, while WorkManager's keeps them for getInputData.
        this.context = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return context;
    }

    /** How a run of a worker ended. */
    public abstract static class Result {
        public static final class Success extends Result {
            public final Data outputData;

            public Success(Data outputData) {
                this.outputData = outputData;
            }
        }
    }
}
