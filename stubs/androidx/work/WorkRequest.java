// Stand-in for WorkManager's WorkRequest (not served here): its builder.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkRequest {
    public abstract static class Builder {
        public WorkSpec workSpec;

        public abstract Object build();
    }
}
