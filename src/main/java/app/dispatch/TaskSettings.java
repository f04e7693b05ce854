package app.dispatch;

import tasks.TaskContext;

/**
 * Scheduler settings: the task contexts for CPU and IO work and the pool limits.
 */
public final class TaskSettings {
    public static final TaskContext defaultContext = new TaskContext(0);
    public static final TaskContext ioContext = new TaskContext(1);
    public static final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int maxParallelism = (1 << 21) - 2;
    public static final long keepAliveNanos = 60_000_000_000L;

    private TaskSettings() {
    }
}
