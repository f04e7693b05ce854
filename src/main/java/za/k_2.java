/*
 * A Callable that, when called, adds one line describing an uncaught exception to the controller's
 * shared reports list.
 */
package za;

import java.util.concurrent.Callable;

/** Writes the report of one uncaught exception (time, error, thread) with the given settings. */
public final class k_2 implements Callable<Object> {
    private final o_2 controller;
    private final long timestamp;
    private final Throwable error;
    private final Thread thread;
    private final p4.k_2 settings;

    public k_2(o_2 controller, long timestamp, Throwable error, Thread thread, p4.k_2 settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // The line is the timestamp, the thread name and the throwable's toString, e.g. "1700
        // main: java.lang.IllegalStateException: x".
        controller.reports.add(timestamp + " " + thread.getName() + ": " + error);
        // The task result carries no value.
        return null;
    }
}
