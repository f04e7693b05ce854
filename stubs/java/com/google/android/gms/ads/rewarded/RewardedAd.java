// Stand-in for Google Mobile Ads rewarded ads (ad service not rebuilt): a load reports no fill unless a
// test sets testFill; a shown ad stays on screen until a test calls testEnd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /** Set only by tests: the next loads succeed. */
    public static boolean testFill;
    /** The ad on screen, if any (for tests). */
    public static RewardedAd showing;
    private FullScreenContentCallback callback;
    private OnUserEarnedRewardListener rewardListener;
    private boolean used;

    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (testFill) {
            callback.onAdLoaded(new RewardedAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (used) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        used = true;
        rewardListener = listener;
        showing = this;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** Called only by tests: the user closes the ad, after earning the reward or not. */
    public void testEnd(boolean rewarded) {
        showing = null;
        if (rewarded && rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem() {
                public int getAmount() {
                    return 1;
                }

                public String getType() {
                    return "reward";
                }
            });
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
