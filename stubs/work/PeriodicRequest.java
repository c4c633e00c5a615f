// Stand-in for WorkManager's PeriodicWorkRequest (not served here).
package work;

import jobs.JobSpec;

public final class PeriodicRequest {
    public final JobSpec workSpec;

    public PeriodicRequest(JobSpec workSpec) {
        this.workSpec = workSpec;
    }
}
