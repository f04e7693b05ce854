package za;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** a(task): waits (at most 4 s) for the task and returns its result. */
public final class b0_2 {
    private b0_2() {
    }

    public static <T> T a(Task<T> task) throws InterruptedException, TimeoutException, ExecutionException {
        return Tasks.await(task, 4L, TimeUnit.SECONDS);
    }
}
