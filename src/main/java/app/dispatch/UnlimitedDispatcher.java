package app.dispatch;

/**
 * Adds nothing but a shared INSTANCE; all behaviour comes from ViewBinder.
 */
public final class UnlimitedDispatcher extends binding.ViewBinder {
    public static final UnlimitedDispatcher INSTANCE = new UnlimitedDispatcher();
}
