/*
 * Reacts to the end of a Unity Ads show for the rewarded placement. Completion reports
 * onRewardEarned and a failed show reports onDismissed; in both cases the holder's loaded flag is
 * cleared and a new rewarded load begins. Events for other placements or with a null id are
 * ignored, as are clicks and starts.
 */
package ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.listeners.DelegateAction;
import checks.Checks;

public final class UnityShowListener implements IUnityAdsShowListener {

    public final ShowCallback callback;
    public final UnityAdHolder holder;

    public UnityShowListener(UnityAdHolder unityHolder, DelegateAction delegateAction) {
        this.holder = unityHolder;
        this.callback = delegateAction;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Any completion state counts as earned, including a skipped ad, because the state
        // argument is never read.
        if (str != null) {
            UnityAdHolder unityHolder = this.holder;
            if (Checks.areEqual(str, unityHolder.messenger.getRewardedId())) {
                ShowCallback showCallback = this.callback;
                if (showCallback != null) {
                    showCallback.onRewardEarned();
                }
                // After the callback, rewardedLoaded is cleared and loadRewarded(null) runs with no callback.
                unityHolder.rewardedLoaded = false;
                unityHolder.loadRewarded(null);
            }
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str1) {
        if (str != null) {
            UnityAdHolder unityHolder = this.holder;
            if (Checks.areEqual(str, unityHolder.messenger.getRewardedId())) {
                ShowCallback showCallback = this.callback;
                if (showCallback != null) {
                    showCallback.onDismissed();
                }
                // Same reset and reload as after completion, so a failed show does not leave the
                // placement marked as loaded.
                unityHolder.rewardedLoaded = false;
                unityHolder.loadRewarded(null);
            }
        }
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
    }
}
