package launch;

/**
 * Told when a start-up or launch check fails, with its error code.
 */
public interface ErrorListener {
    void onError(int code);
}
