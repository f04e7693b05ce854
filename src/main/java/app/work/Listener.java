package app.work;

/** A listener for background work (no events are declared by the callers). */
public interface Listener {
}
