// Stand-in for WorkManager's WorkRequest.Builder (not served here).
package workrequest;

import jobs.JobSpec;

public abstract class RequestBuilder {
    public JobSpec workSpec;

    public abstract Object build();
}
