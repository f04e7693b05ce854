package app.events;

/** A listener for events of a background component (no events are declared by the callers). */
public interface Callback {
}
