package ads;

import com.bumptech.glide.manager.t_2;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import checks.Checks;
import io.flutter.plugin.common.BinaryMessenger;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final LoadCallback callback;
    public final t_2 holder;

    public UnityLoadListener(t_2 unityHolder, LoadCallback loadCallback) {
        this.holder = unityHolder;
        this.callback = loadCallback;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        // Only a load for the configured rewarded id counts. Loads for any other placement id are
        // ignored, with no callback.
        if (str != null && Checks.areEqual(str, ((BinaryMessenger) this.holder.f).getRewardedId())) {
            this.holder.d = true;
            LoadCallback loadCallback = this.callback;
            if (loadCallback != null) {
                loadCallback.onSuccess();
            }
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str1) {
        // Unlike a successful load, a failure clears d and reports back without checking which
        // placement failed.
        this.holder.d = false;
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
    }
}
