/*
 * Passes a success to the next callback, if there is one, and turns a failure into a call to the
 * manager's loadRewardedFallback with that same next callback.
 */
package ads;

public final class FallbackCallback implements LoadCallback {

    public final LoadCallback next;
    public final AdManager manager;

    public FallbackCallback(LoadCallback loadCallback, AdManager adManager) {
        this.next = loadCallback;
        this.manager = adManager;
    }

    @Override
    public final void onFailure() {
        this.manager.loadRewardedFallback(this.next);
    }

    @Override
    public final void onSuccess() {
        LoadCallback loadCallback = this.next;
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }
}
