package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import ads.LoadCallback;
import ads.UnityInitializationListener;
import ads.UnityLoadListener;
import ads.UnityShowListener;
import ads.VoidCallback;

import app.listeners.DelegateAction;

import com.unity3d.ads.UnityAds;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Unity Ads holder, the sibling of AdMobAdHolder and AppLovinAdHolder: f is the Unity
 * configuration (a BinaryMessenger: game id and rewarded placement), d whether the rewarded
 * placement is loaded.
 */
public final class t_2 {
    public final Context context;
    public final Object f;
    public boolean d;

    public t_2(Context context, BinaryMessenger unity) {
        this.context = context;
        this.f = unity;
    }

    /** Initialises Unity Ads; success or failure both finish the callback. */
    public final void j(VoidCallback callback) {
        BinaryMessenger unity = (BinaryMessenger) this.f;
        try {
            UnityAds.initialize(this.context, unity.getAppId(), false, new UnityInitializationListener(callback));
        } catch (Exception e) {
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /** Loads the rewarded placement; a loaded one succeeds at once, an empty id fails at once. */
    public final void k(LoadCallback callback) {
        String rewardedId = ((BinaryMessenger) this.f).getRewardedId();
        if (this.d) {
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
        UnityAds.show(activity, ((BinaryMessenger) this.f).getRewardedId(), new UnityShowListener(this, callback));
    }
}
