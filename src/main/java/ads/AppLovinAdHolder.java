/*
 * Holds the AppLovin context, messenger, current rewarded ad and app-open ad, and loads a rewarded
 * ad on demand. loadRewardedAd reports through the given LoadCallback either at once (empty id,
 * ready ad or exception) or later through an AppLovinRewardedListener attached to a newly fetched
 * ad.
 */
package ads;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import checks.Checks;
import io.flutter.plugin.common.BinaryMessenger;

public final class AppLovinAdHolder {

    public final Context context;

    public final BinaryMessenger messenger;

    public MaxRewardedAd rewardedAd;

    public MaxAppOpenAd appOpenAd;

    public AppLovinAdHolder(Context context, BinaryMessenger binaryMessenger) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(binaryMessenger, "applovin");
        this.context = context;
        this.messenger = binaryMessenger;
    }

    public final void loadRewardedAd(AppCompatActivity activity, LoadCallback callback) {
        Checks.checkNotNullParameter(activity, "activity");
        boolean isEmpty = this.messenger.getRewardedId().isEmpty();
        // An empty rewarded id means no ad can be loaded, so the callback fails at once and any
        // held ad is dropped.
        if (isEmpty) {
            if (callback != null) {
                callback.onFailure();
            }
            this.rewardedAd = null;
            return;
        }
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        // A ready ad is reused and reported as a success without loading; a missing or unready ad
        // is fetched again and loaded.
        if (maxRewardedAd == null || !maxRewardedAd.isReady()) {
            try {
                this.rewardedAd = MaxRewardedAd.getInstance(this.messenger.getRewardedId(), activity);
                // The listener is attached before loadAd is called, so the load result reaches the
                // callback.
                AppLovinRewardedListener rewardedListener = new AppLovinRewardedListener(callback, this);
                MaxRewardedAd newAd = this.rewardedAd;
                if (newAd != null) {
                    newAd.setListener(rewardedListener);
                }
                MaxRewardedAd adToLoad = this.rewardedAd;
                if (adToLoad != null) {
                    adToLoad.loadAd();
                }
            } catch (Exception unused) {
                // An exception from fetching or loading drops the ad and reports a failure.
                this.rewardedAd = null;
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
