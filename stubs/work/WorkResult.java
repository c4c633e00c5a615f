// Stand-in for WorkManager's ListenableWorker.Result.Success (not served here).
package work;

public final class WorkResult {
    public final WorkData outputData;

    public WorkResult(WorkData outputData) {
        this.outputData = outputData;
    }
}
