/*
 * Caps how many blocks run at once on an underlying dispatcher. Each dispatch queues its block,
 * then tries to start a worker. A worker drains the shared queue until it is empty, so one worker
 * may run many blocks. The running count changes only through compare-and-set or decrement, which
 * keeps workers at or below parallelism.
 */
package limits;

import context.ExecutionContext;

import coroutines.Dispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs blocks on another dispatcher, at most parallelism of them at once; the rest wait in a queue.
 */
public final class LimitedDispatcher extends Dispatcher {
    public final Dispatcher dispatcher;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger running = new AtomicInteger();

    public LimitedDispatcher(Dispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        queue.add(block);
        startWorker(context);
    }

    private void startWorker(ExecutionContext context) {
        while (true) {
            int current = running.get();
            if (current >= parallelism || queue.isEmpty()) {
                return;
            }
            // Compare-and-set stops two racing callers from both taking the last slot; if it
            // fails, the loop reads the count again. Example: with parallelism 2 and three quick
            // dispatches, workers start at 0→1 and 1→2, and the third call sees 2, so its block
            // waits in the queue for a running worker.
            if (running.compareAndSet(current, current + 1)) {
                dispatcher.dispatch(context, () -> drain(context));
                return;
            }
        }
    }

    private void drain(ExecutionContext context) {
        try {
            Runnable next;
            while ((next = queue.poll()) != null) {
                try {
                    next.run();
                } catch (Throwable t) {
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
                }
            }
        } finally {
            // This must come before startWorker, or that call would still see this worker's slot
            // as taken and return.
            running.decrementAndGet();
            // a block queued while this worker was leaving still gets a worker
            startWorker(context);
        }
    }
}
