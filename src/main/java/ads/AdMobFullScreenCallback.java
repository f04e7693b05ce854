/*
 * Clears the holder's interstitial ad when the ad is dismissed or fails to show, so a used ad is
 * not kept; only a show failure also notifies the AdDismissHandler, if one was given.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final AdDismissHandler callback;
    public final AdMobAdHolder holder;

    public AdMobFullScreenCallback(AdMobAdHolder adMobAdHolder, AdDismissHandler adDismissHandler) {
        this.holder = adMobAdHolder;
        this.callback = adDismissHandler;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.holder.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adFailure) {
        this.holder.interstitialAd = null;
        AdDismissHandler adDismissHandler = this.callback;
        // With a null handler, a failure is recorded only by clearing the ad.
        if (adDismissHandler != null) {
            adDismissHandler.dismiss();
        }
    }
}
