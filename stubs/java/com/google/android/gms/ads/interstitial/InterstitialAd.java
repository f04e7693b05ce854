// Stand-in for Google Mobile Ads interstitials (ad service not rebuilt): a load reports no fill unless a
// test sets testFill; a shown ad stays on screen until a test calls testEnd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    /** Set only by tests: the next loads succeed. */
    public static boolean testFill;
    /** The ad on screen, if any (for tests). */
    public static InterstitialAd showing;
    /** Ad unit ids of all load requests (for tests). */
    public static final java.util.List<String> requests = new java.util.ArrayList<>();

    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        requests.add(adUnitId);
        if (testFill) {
            callback.onAdLoaded(new InterstitialAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        showing = this;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** Called only by tests: the user closes the ad. */
    public void testEnd() {
        showing = null;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
