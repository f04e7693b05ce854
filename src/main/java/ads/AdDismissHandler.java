/*
 * Passes a dismissal on to its AdManager by calling onFullScreenShowFailed.
 */
package ads;

public final class AdDismissHandler {

    public final AdManager manager;

    public AdDismissHandler(AdManager adManager) {
        this.manager = adManager;
    }

    public final void dismiss() {
        this.manager.onFullScreenShowFailed();
    }
}
