/*
 * Stores or clears the AdMob rewarded ad in the holder when a load ends, then tells the
 * LoadCallback; with an AdLoadFallbackCallback, a failure moves the load on to AppLovin or the
 * manager's fallback.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import checks.Checks;

public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {

    public final LoadCallback callback;
    public final AdMobAdHolder holder;

    public RewardedAdLoadCallback(AdMobAdHolder adMobAdHolder, AdLoadFallbackCallback adLoadFallbackCallback) {
        this.holder = adMobAdHolder;
        this.callback = adLoadFallbackCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadFailure) {
        // The slot is cleared before the callback, so it is already empty when the fallback chain
        // starts.
        this.holder.rewardedAd = null;
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd loadedAd = obj;
        Checks.checkNotNullParameter(loadedAd, "rewardedAd");
        // The ad is stored before onSuccess, so the slot is filled when the callback runs.
        this.holder.rewardedAd = loadedAd;
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }
}
