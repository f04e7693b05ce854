package callbacks;

/**
 * A screen callback that receivers hand their events to (DispatchingCallback).
 */
public interface Callback {
}
