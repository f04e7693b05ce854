package v8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement worker: y(task) runs the task on it. */
public final class u2_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void y(Runnable task) {
        worker.execute(task);
    }
}
