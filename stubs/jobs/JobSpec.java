// Stand-in for WorkManager's WorkSpec (not served here).
package jobs;

import androidx.work.Worker;

import work.WorkConstraints;

public final class JobSpec {
    public final Class<? extends Worker> workerClass;
    public final long intervalMillis;
    public WorkConstraints constraints;

    public JobSpec(Class<? extends Worker> workerClass, long intervalMillis) {
        this.workerClass = workerClass;
        this.intervalMillis = intervalMillis;
    }
}
