/*
 * Reports how a shown AppLovin rewarded ad ended and starts loading the next one. onUserRewarded
 * only sets the shared BooleanHolder; when the ad is hidden, that flag chooses onRewardEarned over
 * onDismissed on the ShowCallback. The hidden path and the display-failure path both drop the
 * holder's ad and call loadRewardedAd with a null callback, so the reload reports to no one.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import refs.BooleanHolder;

public final class AppLovinRewardListener implements MaxRewardedAdListener {

    public final ShowCallback callback;
    public final AppLovinAdHolder adHolder;
    public final AppCompatActivity activity;
    /**
     * Flag shared with whoever created this listener; only onAdHidden reads it, so a reward
     * granted after hiding is not reported.
     */
    public final BooleanHolder rewardState;

    public AppLovinRewardListener(BooleanHolder booleanHolder, ShowCallbackWrapper showCallbackWrapper, AppLovinAdHolder appLovinAdHolder, AppCompatActivity appCompatActivity) {
        this.rewardState = booleanHolder;
        this.callback = showCallbackWrapper;
        this.adHolder = appLovinAdHolder;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        ShowCallback showCallback = this.callback;
        if (showCallback != null) {
            // A display failure counts as a dismissal, whatever the reward flag holds.
            showCallback.onDismissed();
        }
        AppLovinAdHolder appLovinAdHolder = this.adHolder;
        // The ad is cleared before reloading, so loadRewardedAd fetches a fresh instance instead
        // of reporting this one as ready.
        appLovinAdHolder.rewardedAd = null;
        appLovinAdHolder.loadRewardedAd(this.activity, null);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        boolean rewarded = this.rewardState.value;
        ShowCallback showCallback = this.callback;
        if (rewarded) {
            if (showCallback != null) {
                showCallback.onRewardEarned();
            }
        } else if (showCallback != null) {
            showCallback.onDismissed();
        }
        AppLovinAdHolder appLovinAdHolder = this.adHolder;
        appLovinAdHolder.rewardedAd = null;
        appLovinAdHolder.loadRewardedAd(this.activity, null);
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        this.rewardState.value = true;
    }
}
