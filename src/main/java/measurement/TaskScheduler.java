package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs measurement work in order on one worker thread. */
public final class TaskScheduler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        worker.execute(task);
    }
}
