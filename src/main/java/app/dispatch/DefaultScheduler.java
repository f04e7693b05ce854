package app.dispatch;

/**
 * The default scheduler dispatcher: one shared worker pool that is never closed.
 */
public class DefaultScheduler extends SchedulerDispatcher {
    public DefaultScheduler() {
        super(TaskSettings.corePoolSize, TaskSettings.maxParallelism, TaskSettings.keepAliveNanos, "DefaultDispatcher");
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
