/*
 * Bundles the executor service passed in, exposed only as an Executor, with a LockMap created
 * fresh for each holder.
 */
package app.media;

import app.collection.LockMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public final Executor executor;
    public final LockMap lock = new LockMap();

    public ExecutorHolder(ExecutorService executorService) {
        this.executor = executorService;
    }
}
