/*
 * A one-shot latch guards the result. The first complete or completeExceptionally stores its
 * outcome and opens the latch; later calls return false, and await blocks until that happens.
 */
package jobs;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** A CompletableResult that a thread may wait for. */
public final class CompletableResultImpl implements CompletableResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable failure;

    @Override
    public synchronized boolean complete(Object value) {
        if (done.getCount() == 0) {
            return false;
        }
        this.value = value;
        done.countDown();
        return true;
    }

    @Override
    public synchronized boolean completeExceptionally(Throwable failure) {
        if (done.getCount() == 0) {
            return false;
        }
        this.failure = failure;
        done.countDown();
        return true;
    }

    /** Waits for the result: the value, or the failure wrapped. */
    public Object await() throws InterruptedException, ExecutionException {
        // Waits outside the lock so completers are never blocked. The synchronized read afterwards
        // sees the fields that the completer wrote under the same lock.
        done.await();
        synchronized (this) {
            if (failure != null) {
                throw new ExecutionException(failure);
            }
            return value;
        }
    }
}
