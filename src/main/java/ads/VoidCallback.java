/*
 * Signals that a step has finished, passing no result or error.
 */
package ads;

public interface VoidCallback {
    void onFinished();
}
