package pooling;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A pooled write lock and its holder count.
 */
public final class PooledEntry {
    public final ReentrantLock lock = new ReentrantLock();
    public int interestedThreads;
}
