/*
 * Holds the context and messenger used for AdMob, plus the current rewarded and interstitial ads,
 * which the load and full-screen callbacks set and clear.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import checks.Checks;
import io.flutter.plugin.common.BinaryMessenger;

public final class AdMobAdHolder {

    public final Context context;

    public final BinaryMessenger messenger;

    /**
     * RewardedAdLoadCallback sets this when a load succeeds and clears it when a load fails;
     * RewardedFullScreenCallback clears it after a dismissal or a failed show.
     */
    public RewardedAd rewardedAd;

    /**
     * InterstitialLoadCallback sets or clears this, and AdMobFullScreenCallback clears it.
     */
    public InterstitialAd interstitialAd;

    public AdMobAdHolder(Context context, BinaryMessenger binaryMessenger) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(binaryMessenger, "admob");
        this.context = context;
        this.messenger = binaryMessenger;
    }
}
