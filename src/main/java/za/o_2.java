/*
 * Holds a crash-report controller's single-thread worker and the thread-safe list that report
 * writers add to. Worker.K runs each Callable on that one thread in the order submitted and passes
 * its outcome to a Play services Task.
 */
package za;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The crash report controller: e its worker (K(work) runs the work and gives its task); reports written. */
public final class o_2 {
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public <T> Task<T> K(Callable<T> work) {
            TaskCompletionSource<T> source = new TaskCompletionSource<>();
            executor.execute(() -> {
                try {
                    // An exception from work fails the task instead of escaping on the executor
                    // thread.
                    source.setResult(work.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            });
            return source.getTask();
        }
    }

    public final Worker e = new Worker();
    public final List<String> reports = new CopyOnWriteArrayList<>();
}
