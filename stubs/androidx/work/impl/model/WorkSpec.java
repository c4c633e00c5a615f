// Stand-in for WorkManager's WorkSpec (not served here).
package androidx.work.impl.model;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;

public final class WorkSpec {
    /**
     * Class here; WorkManager's WorkSpec stores a class-name String.
     */
    public final Class<? extends ListenableWorker> workerClass;
    public final long intervalDuration;
    public Constraints constraints;

    public WorkSpec(Class<? extends ListenableWorker> workerClass, long intervalDuration) {
        this.workerClass = workerClass;
        this.intervalDuration = intervalDuration;
    }
}
