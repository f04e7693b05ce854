package sync;

/**
 * A lock that one holder owns at a time.
 */
public interface Mutex {
    void lock() throws InterruptedException;

    void unlock();
}
