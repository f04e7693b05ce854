/*
 * Continues the initialization chain once Unity Ads initialization ends, calling the callback, if
 * any, both on completion and on failure, so a Unity failure does not stop the chain here.
 */
package ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitializationListener implements IUnityAdsInitializationListener {

    public final VoidCallback callback;

    public UnityInitializationListener(VoidCallback voidCallback) {
        this.callback = voidCallback;
    }

    @Override
    public final void onInitializationComplete() {
        VoidCallback voidCallback = this.callback;
        if (voidCallback != null) {
            voidCallback.onFinished();
        }
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String str) {
        // Error details are ignored, and a failure is treated like completion.
        VoidCallback voidCallback = this.callback;
        if (voidCallback != null) {
            voidCallback.onFinished();
        }
    }
}
