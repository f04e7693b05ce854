package app.concurrent;

import java.util.concurrent.Executor;

/** An executor that runs each task at once on the calling thread (kind 16). */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
