// Stand-in for WorkManager's PeriodicWorkRequest.Builder (not served here).
package work;

import androidx.work.Worker;

import java.util.concurrent.TimeUnit;

import jobs.JobSpec;
import workrequest.RequestBuilder;

public final class PeriodicRequestBuilder extends RequestBuilder {
    // Always 15 of the unit: WorkManager's minimum period.
    public PeriodicRequestBuilder(Class<? extends Worker> workerClass, TimeUnit unit) {
        workSpec = new JobSpec(workerClass, unit.toMillis(15));
    }

    @Override
    public PeriodicRequest build() {
        return new PeriodicRequest(workSpec);
    }
}
