package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the shared background coroutine dispatcher.
 */
public final class WorkerDispatcher {
    public final CoroutineDispatcher dispatcher;

    public WorkerDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
