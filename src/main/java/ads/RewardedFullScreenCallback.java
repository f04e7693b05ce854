/*
 * Reports how a shown AdMob rewarded ad ended. On dismissal the shared reward flag chooses
 * onRewardEarned or onDismissed; a failure to show always counts as dismissed. Both paths then
 * drop the holder's rewarded ad, and unlike the AppLovin listener, no reload is started.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import refs.BooleanHolder;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {

    public final ShowCallback callback;
    public final AdMobAdHolder holder;
    public final BooleanHolder rewardState;

    public RewardedFullScreenCallback(BooleanHolder booleanHolder, ShowCallbackWrapper showCallbackWrapper, AdMobAdHolder adMobAdHolder) {
        this.rewardState = booleanHolder;
        this.callback = showCallbackWrapper;
        this.holder = adMobAdHolder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Only the flag's value at the moment of dismissal counts.
        boolean rewarded = this.rewardState.value;
        ShowCallback showCallback = this.callback;
        if (rewarded) {
            if (showCallback != null) {
                showCallback.onRewardEarned();
            }
        } else if (showCallback != null) {
            showCallback.onDismissed();
        }
        this.holder.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adFailure) {
        ShowCallback showCallback = this.callback;
        if (showCallback != null) {
            // A failed show reports onDismissed, whatever the flag holds.
            showCallback.onDismissed();
        }
        this.holder.rewardedAd = null;
    }
}
