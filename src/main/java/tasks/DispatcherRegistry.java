/*
 * Holds one process-wide WorkerDispatcher over kotlinx's Default dispatcher, created when this
 * class first loads.
 */
package tasks;

import app.dispatch.WorkerDispatcher;

import kotlinx.coroutines.Dispatchers;

/**
 * The shared background dispatcher (Dispatchers.Default).
 */
public final class DispatcherRegistry {
    public static final WorkerDispatcher defaultDispatcher = new WorkerDispatcher(Dispatchers.getDefault());

    private DispatcherRegistry() {
    }
}
