/*
 * Turns AppLovin rewarded load events into LoadCallback calls; display and reward events are
 * ignored here.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class AppLovinRewardedListener implements MaxRewardedAdListener {

    /**
     * May be null, as in the reloads AppLovinRewardListener starts; load results are then dropped.
     */
    public final LoadCallback callback;
    public final AppLovinAdHolder holder;

    public AppLovinRewardedListener(LoadCallback loadCallback, AppLovinAdHolder appLovinAdHolder) {
        this.callback = loadCallback;
        this.holder = appLovinAdHolder;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        // The holder's ad is cleared first, so a later loadRewardedAd fetches a new instance
        // instead of checking this one.
        this.holder.rewardedAd = null;
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // On success the holder already has the ad, set when it was fetched, so only the callback
        // is told.
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}
