package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ha_2;
import com.google.android.gms.internal.ads.jp;

import checks.Checks;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * AdMob ads are null until a load succeeds, and they are cleared again after use or failure.
 */
public final class AdMobAdHolder {

    public final Context context;

    public final BinaryMessenger messenger;

    public jp rewardedAd;

    public ha_2 interstitialAd;

    public AdMobAdHolder(Context context, BinaryMessenger binaryMessenger) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(binaryMessenger, "admob");
        this.context = context;
        this.messenger = binaryMessenger;
    }
}
