package ads;

import android.app.Activity;
import android.content.Context;

import app.listeners.DelegateAction;

import com.unity3d.ads.UnityAds;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Unity Ads holder, the sibling of AdMobAdHolder and AppLovinAdHolder: messenger is the Unity
 * configuration (game id and rewarded placement), rewardedLoaded whether the rewarded placement is
 * loaded.
 */
public final class UnityAdHolder {
    public final Context context;
    public final BinaryMessenger messenger;
    public boolean rewardedLoaded;

    public UnityAdHolder(Context context, BinaryMessenger unity) {
        this.context = context;
        this.messenger = unity;
    }

    /** Initialises Unity Ads; success or failure both finish the callback. */
    public final void initialize(VoidCallback callback) {
        BinaryMessenger unity = this.messenger;
        try {
            UnityAds.initialize(this.context, unity.getAppId(), false, new UnityInitializationListener(callback));
        } catch (Exception e) {
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /** Loads the rewarded placement; a loaded one succeeds at once, an empty id fails at once. */
    public final void loadRewarded(LoadCallback callback) {
        String rewardedId = this.messenger.getRewardedId();
        if (this.rewardedLoaded) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        if (rewardedId.isEmpty()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        UnityAds.load(rewardedId, new UnityLoadListener(this, callback));
    }

    /** Shows the loaded rewarded placement; the outcome reaches the callback. */
    public final void show(Activity activity, DelegateAction callback) {
        UnityAds.show(activity, this.messenger.getRewardedId(), new UnityShowListener(this, callback));
    }
}
