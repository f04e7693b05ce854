package ads;

import com.bumptech.glide.manager.t_2;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.listeners.DelegateAction;
import checks.Checks;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Turns Unity show results for the rewarded placement into ShowCallback events. Results for other
 * placement ids are ignored.
 */
public final class UnityShowListener implements IUnityAdsShowListener {

    public final ShowCallback callback;
    public final t_2 holder;

    public UnityShowListener(t_2 unityHolder, DelegateAction delegateAction) {
        this.holder = unityHolder;
        this.callback = delegateAction;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        if (str != null) {
            t_2 unityHolder = this.holder;
            // Only events for the configured rewarded id are handled.
            if (Checks.areEqual(str, ((BinaryMessenger) unityHolder.f).getRewardedId())) {
                ShowCallback showCallback = this.callback;
                if (showCallback != null) {
                    // A completed show is reported as a reward whatever the completion state.
                    showCallback.onRewardEarned();
                }
                // After the callback, d is cleared and k(null) runs with no callback.
                unityHolder.d = false;
                unityHolder.k(null);
            }
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str1) {
        if (str != null) {
            t_2 unityHolder = this.holder;
            if (Checks.areEqual(str, ((BinaryMessenger) unityHolder.f).getRewardedId())) {
                ShowCallback showCallback = this.callback;
                if (showCallback != null) {
                    showCallback.onDismissed();
                }
                unityHolder.d = false;
                // The same reset as after a completed show, so the next show starts from the same
                // state.
                unityHolder.k(null);
            }
        }
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
    }
}
