package app.dispatch;

public final class Schedulers {
    /** The shared worker pool for CPU and IO work. */
    public static final SchedulerDispatcher DEFAULT = UnlimitedDispatcher.INSTANCE;

    private Schedulers() {
    }
}
