/*
 * Tracks whether the Unity rewarded placement is loaded by setting the holder's rewardedLoaded
 * flag, and reports the result to the LoadCallback, if there is one.
 */
package ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import checks.Checks;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final LoadCallback callback;
    public final UnityAdHolder holder;

    public UnityLoadListener(UnityAdHolder unityHolder, LoadCallback loadCallback) {
        this.holder = unityHolder;
        this.callback = loadCallback;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        // Loads of any other placement, or a null id, are ignored, with no flag change and no
        // callback.
        if (str != null && Checks.areEqual(str, this.holder.messenger.getRewardedId())) {
            // The flag is set before the callback runs.
            this.holder.rewardedLoaded = true;
            LoadCallback loadCallback = this.callback;
            if (loadCallback != null) {
                loadCallback.onSuccess();
            }
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str1) {
        // Unlike a successful load, a failure clears rewardedLoaded and reports back without checking which
        // placement failed.
        this.holder.rewardedLoaded = false;
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
    }
}
