/*
 * Decides what runs after one initialization step finishes; both branches hand next on, so the
 * chain continues.
 */
package ads;


// Mode 0 continues the manager's initialization, any other mode initializes the Unity holder if present.
public final class ConditionalCallback implements VoidCallback {
    public final AdManager manager;

    public final VoidCallback next;

    public final int mode;

    public ConditionalCallback(AdManager adManager, VoidCallback voidCallback, int mode) {
        this.mode = mode;
        this.manager = adManager;
        this.next = voidCallback;
    }

    @Override
    public final void onFinished() {
        int currentMode = this.mode;
        VoidCallback nextCallback = this.next;
        AdManager adManager = this.manager;
        switch (currentMode) {
            case 0:
                adManager.initializeNext(nextCallback);
                return;
            default:
                UnityAdHolder unityHolder = adManager.unityHolder;
                // Without a Unity holder, the manager is told the provider is unavailable and next
                // runs at once, so next must not be null here.
                if (unityHolder == null) {
                    adManager.onProviderUnavailable();
                    nextCallback.onFinished();
                    return;
                }
                // Otherwise next is wrapped in an AdResultCallback with argument 1 and handed to
                // the Unity holder's initialize.
                unityHolder.initialize(new AdResultCallback(nextCallback, 1));
                return;
        }
    }
}
