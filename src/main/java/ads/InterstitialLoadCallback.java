/*
 * Records the result of an AdMob interstitial load in the holder. A loaded ad is stored. A failure
 * clears the slot and runs the AdShowRequest, which calls the manager's onFullScreenLoadFailed.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdShowRequest callback;
    public final AdMobAdHolder holder;

    public InterstitialLoadCallback(AdMobAdHolder adMobAdHolder, AdShowRequest adShowRequest) {
        this.holder = adMobAdHolder;
        this.callback = adShowRequest;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadFailure) {
        this.holder.interstitialAd = null;
        AdShowRequest adShowRequest = this.callback;
        if (adShowRequest != null) {
            adShowRequest.show();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // A success only stores the ad; no callback is made.
        InterstitialAd loadedAd = obj;
        this.holder.interstitialAd = loadedAd;
    }
}
