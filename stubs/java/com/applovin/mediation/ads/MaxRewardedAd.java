// Stand-in for AppLovin MAX rewarded ads (ad service not rebuilt): a load reports no fill unless a test
// sets testFill; a shown ad stays on screen until a test calls testEnd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    /** Set only by tests: the next loads succeed. */
    public static boolean testFill;
    /** The ad on screen, if any (for tests). */
    public static MaxRewardedAd showing;

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        if (testFill) {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad());
            }
        } else {
            ready = false;
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, error(204, "No Fill"));
            }
        }
    }

    public void showAd() {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad(), error(-24, "Ad not ready"));
            }
            return;
        }
        ready = false;
        showing = this;
        if (listener != null) {
            listener.onAdDisplayed(ad());
        }
    }

    /** Called only by tests: the user closes the ad, after earning the reward or not. */
    public void testEnd(boolean rewarded) {
        showing = null;
        if (listener == null) {
            return;
        }
        if (rewarded) {
            listener.onUserRewarded(ad(), new MaxReward() {
                public int getAmount() {
                    return 1;
                }

                public String getLabel() {
                    return "reward";
                }
            });
        }
        listener.onAdHidden(ad());
    }

    private MaxAd ad() {
        return () -> adUnitId;
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        };
    }
}
