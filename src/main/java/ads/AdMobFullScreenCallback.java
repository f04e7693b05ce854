package ads;

import errors.AdFailure;
import fullscreen.ContentCallbackBase;

/**
 * Show events of the AdMob interstitial. Either way the ad ends, the holder is cleared, since the
 * ad is not reused.
 */
public final class AdMobFullScreenCallback extends ContentCallbackBase {
    public final AdDismissHandler callback;
    public final AdMobAdHolder holder;

    public AdMobFullScreenCallback(AdMobAdHolder adMobAdHolder, AdDismissHandler adDismissHandler) {
        this.holder = adMobAdHolder;
        this.callback = adDismissHandler;
    }

    @Override
    public final void onContentDismissed() {
        this.holder.interstitialAd = null;
    }

    @Override
    public final void onContentShowFailed(AdFailure adFailure) {
        this.holder.interstitialAd = null;
        // Only a show failure reaches the manager. A normal dismissal just clears the ad.
        AdDismissHandler adDismissHandler = this.callback;
        if (adDismissHandler != null) {
            adDismissHandler.dismiss();
        }
    }
}
