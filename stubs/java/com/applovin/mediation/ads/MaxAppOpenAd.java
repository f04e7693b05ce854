// Stand-in for AppLovin MAX app-open ads (ad service not rebuilt): a load reports no fill unless a test
// sets testFill; a shown ad stays on screen until a test calls testEnd.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    /** Set only by tests: the next loads succeed. */
    public static boolean testFill;
    /** The ad on screen, if any (for tests). */
    public static MaxAppOpenAd showing;
    /** Number of load requests (for tests). */
    public static int loads;

    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        loads++;
        ready = testFill;
        if (listener == null) {
            return;
        }
        if (ready) {
            listener.onAdLoaded(ad());
        } else {
            listener.onAdLoadFailed(adUnitId, MaxRewardedAd.error(204, "No Fill"));
        }
    }

    public void showAd() {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad(), MaxRewardedAd.error(-24, "Ad not ready"));
            }
            return;
        }
        ready = false;
        showing = this;
        if (listener != null) {
            listener.onAdDisplayed(ad());
        }
    }

    /** Called only by tests: the user closes the ad. */
    public void testEnd() {
        showing = null;
        if (listener != null) {
            listener.onAdHidden(ad());
        }
    }

    private MaxAd ad() {
        return () -> adUnitId;
    }
}
