package app.dispatch;

/**
 * Adds nothing but a shared INSTANCE; all behaviour comes from DefaultScheduler.
 */
public final class UnlimitedDispatcher extends DefaultScheduler {
    public static final UnlimitedDispatcher INSTANCE = new UnlimitedDispatcher();
}
