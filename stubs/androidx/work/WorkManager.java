// Stand-in for WorkManager's WorkManager (not served here): unique periodic works, run on a background pool.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    private static WorkManager instance;
    private final Context context;
    private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, ScheduledFuture<?>> runs = new LinkedHashMap<>();
    // The enqueued works by unique name, as WorkManager's database keeps them.
    public final Map<String, PeriodicWorkRequest> works = new LinkedHashMap<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    // One scheduler per application (a new application, as in each Robolectric test, gets a new one).
    public static synchronized WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            if (instance != null) instance.pool.shutdownNow();
            instance = new WorkManager(app);
        }
        return instance;
    }

    // policy 1 keeps an existing work of that name, 2 cancels it and enqueues this one.
    public synchronized void enqueueUniquePeriodicWork(String name, int policy, PeriodicWorkRequest request) {
        if (works.containsKey(name)) {
            if (policy == 1) return;
            runs.remove(name).cancel(false);
        }
        works.put(name, request);
        // Runs at once and then every interval, ignoring workSpec.constraints, which WorkManager
        // waits for before a run.
        runs.put(name, pool.scheduleAtFixedRate(() -> run(name, request), 0,
                request.workSpec.intervalDuration, TimeUnit.MILLISECONDS));
    }

    private void run(String name, PeriodicWorkRequest request) {
        try {
            Worker worker = (Worker) request.workSpec.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(name));
            // The returned Result is dropped and a thrown exception is only logged, whereas
            // WorkManager records how each run ended.
            worker.doWork();
        } catch (Exception e) {
            Log.e("WorkManager", "Work " + name + " failed", e);
        }
    }
}
