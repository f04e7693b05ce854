/*
 * A lock backed by a one-permit semaphore: lock waits for the single permit and can throw
 * InterruptedException, and unlock returns the permit.
 */
package sync;

import java.util.concurrent.Semaphore;

public final class DefaultMutex implements Mutex {
    private final Semaphore permit = new Semaphore(1);

    @Override
    public void lock() throws InterruptedException {
        permit.acquire();
    }

    @Override
    public void unlock() {
        permit.release();
    }

    @Override
    public String toString() {
        // locked is true while the one permit is taken.
        return "Mutex[locked=" + (permit.availablePermits() == 0) + "]";
    }
}
