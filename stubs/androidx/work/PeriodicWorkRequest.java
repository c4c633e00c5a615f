// Stand-in for WorkManager's PeriodicWorkRequest (not served here).
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    public final WorkSpec workSpec;

    public PeriodicWorkRequest(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }

    public static final class Builder extends WorkRequest.Builder {
        // Always 15 of the unit: WorkManager's minimum period.
        public Builder(Class<? extends ListenableWorker> workerClass, TimeUnit unit) {
            // No clamp here; WorkManager raises any period under 15 minutes to 15.
            workSpec = new WorkSpec(workerClass, unit.toMillis(15));
        }

        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(workSpec);
        }
    }
}
