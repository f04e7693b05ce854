package ads;

import com.google.android.gms.internal.ads.jp;

import checks.Checks;
import errors.LoadFailure;
import loading.LoadCallbackBase;

/**
 * Load result of the AdMob rewarded ad, forwarded to the fallback chain's callback.
 */
public final class RewardedAdLoadCallback extends LoadCallbackBase {

    public final LoadCallback callback;
    public final AdMobAdHolder holder;

    public RewardedAdLoadCallback(AdMobAdHolder adMobAdHolder, AdLoadFallbackCallback adLoadFallbackCallback) {
        this.holder = adMobAdHolder;
        this.callback = adLoadFallbackCallback;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadFailure) {
        // Cleared before onFailure, because the failure path goes on to other providers.
        this.holder.rewardedAd = null;
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        jp loadedAd = (jp) obj;
        Checks.checkNotNullParameter(loadedAd, "rewardedAd");
        // Stored before onSuccess so that code run by the callback can find the loaded ad in the
        // holder.
        this.holder.rewardedAd = loadedAd;
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }
}
