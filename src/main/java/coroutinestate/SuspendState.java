package coroutinestate;

/**
 * The marker a suspending call returns when it suspends.
 */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
