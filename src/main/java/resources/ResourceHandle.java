package resources;

/** A permit taken from a limited pool (a semaphore); release gives it back. */
public interface ResourceHandle {
    void release();
}
