// Stand-in for WorkManager (not served here): unique periodic works, run on a background pool.
package scheduler;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import work.PeriodicRequest;

public final class WorkScheduler {
    private static WorkScheduler instance;
    private final Context context;
    private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "WorkScheduler");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, ScheduledFuture<?>> runs = new LinkedHashMap<>();
    // The enqueued works by unique name, as WorkManager's database keeps them.
    public final Map<String, PeriodicRequest> works = new LinkedHashMap<>();

    private WorkScheduler(Context context) {
        this.context = context;
    }

    // One scheduler per application (a new application, as in each Robolectric test, gets a new one).
    public static synchronized WorkScheduler getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            if (instance != null) instance.pool.shutdownNow();
            instance = new WorkScheduler(app);
        }
        return instance;
    }

    // policy 1 keeps an existing work of that name, 2 cancels it and enqueues this one.
    public synchronized void enqueueUnique(String name, int policy, PeriodicRequest request) {
        if (works.containsKey(name)) {
            if (policy == 1) return;
            runs.remove(name).cancel(false);
        }
        works.put(name, request);
        runs.put(name, pool.scheduleAtFixedRate(() -> run(name, request), 0,
                request.workSpec.intervalMillis, TimeUnit.MILLISECONDS));
    }

    private void run(String name, PeriodicRequest request) {
        try {
            Worker worker = request.workSpec.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(name));
            worker.doWork();
        } catch (Exception e) {
            Log.e("WorkScheduler", "Work " + name + " failed", e);
        }
    }
}
