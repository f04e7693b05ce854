package ads;

import com.google.android.gms.internal.ads.ha_2;

import errors.LoadFailure;
import loading.LoadCallbackBase;

/**
 * Load result of the AdMob interstitial. Success only stores the ad, and failure is handed to the
 * manager.
 */
public final class InterstitialLoadCallback extends LoadCallbackBase {
    public final AdShowRequest callback;
    public final AdMobAdHolder holder;

    public InterstitialLoadCallback(AdMobAdHolder adMobAdHolder, AdShowRequest adShowRequest) {
        this.holder = adMobAdHolder;
        this.callback = adShowRequest;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadFailure) {
        // Dropped before the manager's failure handling runs, so the fallback does not see an old
        // ad.
        this.holder.interstitialAd = null;
        AdShowRequest adShowRequest = this.callback;
        if (adShowRequest != null) {
            adShowRequest.show();
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        ha_2 loadedAd = (ha_2) obj;
        this.holder.interstitialAd = loadedAd;
    }
}
