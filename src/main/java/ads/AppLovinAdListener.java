/*
 * Sends each MaxAdListener event through a switch on mode, which the constructor that was used
 * sets. In both modes, clicks, displays and successful loads do nothing. A load failure in mode 0
 * and hiding in mode 1 clear the holder's appOpenAd.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

// Mode 0 reports load failures to an AdShowRequest, mode 1 handles display events with an AdDismissHandler.
public final class AppLovinAdListener implements MaxAdListener {
    /**
     * An AdShowRequest in mode 0 and an AdDismissHandler in mode 1; it is cast back to the type
     * that matches the mode.
     */
    public final Object target;

    public final int mode;

    public final AppLovinAdHolder owner;

    public AppLovinAdListener(AppLovinAdHolder adHolder, AdDismissHandler dismissHandler) {
        this.mode = 1;
        this.owner = adHolder;
        this.target = dismissHandler;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // Mode 1 leaves appOpenAd in place here and only notifies the handler.
                AdDismissHandler dismissHandler = (AdDismissHandler) this.target;
                if (dismissHandler != null) {
                    dismissHandler.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // A hidden app-open ad is dropped from the holder.
                this.owner.appOpenAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (this.mode) {
            case 0:
                // The slot is cleared before the request runs, so it is already empty when
                // onFullScreenLoadFailed is called.
                this.owner.appOpenAd = null;
                AdShowRequest adShowRequest = (AdShowRequest) this.target;
                if (adShowRequest != null) {
                    adShowRequest.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    /**
     * Mode 0 constructor; its parameter order differs from the mode 1 constructor.
     */
    public AppLovinAdListener(AdShowRequest showRequest, AppLovinAdHolder adHolder) {
        this.mode = 0;
        this.target = showRequest;
        this.owner = adHolder;
    }
}
