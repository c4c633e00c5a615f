// Stand-in for WorkManager's WorkerParameters (not served here).
package androidx.work;

public final class WorkerParameters {
    public final String uniqueName;

    public WorkerParameters(String uniqueName) {
        this.uniqueName = uniqueName;
    }
}
