package ads;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DelegateAction;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.flutter.app.FlutterApplication;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import refs.BooleanHolder;

/**
 * The app's ad manager. It holds one holder per configured provider, runs the start-up chain of
 * the ad SDKs, loads and shows rewarded ads with the fallback AdMob, AppLovin, Unity, and shows a
 * full-screen ad (AdMob interstitial, else AppLovin app-open) when the app comes to the foreground.
 */
public final class AdManager {
    private static final String TAG = "AdManager";

    public final FlutterApplication app;
    public final BasicMessageChannel config;
    public AdMobAdHolder adHolder;
    public AppLovinAdHolder appLovinHolder;
    public UnityAdHolder unityHolder;
    /** The last started screen (never the splash or the player). */
    public Activity activity;
    /** True once the SDK start-up chain has completed. */
    public boolean ready;
    /** True while the full-screen load has fallen back to AppLovin. */
    private boolean appOpenFallback;

    public AdManager(FlutterApplication app, BasicMessageChannel config) {
        this.app = app;
        this.config = config;
    }

    /** Builds a holder for each provider that the configuration names. */
    public final void init() {
        BinaryMessenger admob = this.config.getAdmob();
        BinaryMessenger applovin = this.config.getApplovin();
        BinaryMessenger unity = this.config.getUnity();
        this.adHolder = admob == null ? null : new AdMobAdHolder(this.app, admob);
        this.appLovinHolder = applovin == null ? null : new AppLovinAdHolder(this.app, applovin);
        this.unityHolder = unity == null ? null : new UnityAdHolder(this.app, unity);
    }

    public final void attach(Activity activity) {
        this.activity = activity;
    }

    /** App-open: shows a held full-screen ad, else loads one for the next time. */
    public final void onForeground(Activity activity) {
        this.activity = activity;
        if (!this.ready) {
            return;
        }
        AdMobAdHolder admob = this.adHolder;
        AppLovinAdHolder applovin = this.appLovinHolder;
        if (admob != null && admob.interstitialAd != null) {
            InterstitialAd ad = admob.interstitialAd;
            ad.setFullScreenContentCallback(new AdMobFullScreenCallback(admob, new AdDismissHandler(this)));
            ad.show(activity);
        } else if (applovin != null && applovin.appOpenAd != null && applovin.appOpenAd.isReady()) {
            MaxAppOpenAd ad = applovin.appOpenAd;
            ad.setListener(new AppLovinAdListener(applovin, new AdDismissHandler(this)));
            ad.showAd();
        } else {
            loadFullScreen(activity);
        }
    }

    /** Loads the full-screen ad: the AdMob interstitial, falling back to the AppLovin app-open ad. */
    public final void loadFullScreen(Activity activity) {
        this.appOpenFallback = false;
        AdMobAdHolder admob = this.adHolder;
        if (admob == null || admob.messenger.getInterstitialId().isEmpty()) {
            onFullScreenLoadFailed(activity);
            return;
        }
        InterstitialAd.load(admob.context, admob.messenger.getInterstitialId(), new AdRequest.Builder().build(), new InterstitialLoadCallback(admob, new AdShowRequest(this, activity)));
    }

    public final void onFullScreenLoadFailed(Activity activity) {
        AppLovinAdHolder applovin = this.appLovinHolder;
        if (this.appOpenFallback || applovin == null || applovin.messenger.getInterstitialId().isEmpty()) {
            // Every provider has failed; the next foreground tries again.
            this.appOpenFallback = false;
            return;
        }
        this.appOpenFallback = true;
        MaxAppOpenAd ad = new MaxAppOpenAd(applovin.messenger.getInterstitialId(), applovin.context);
        applovin.appOpenAd = ad;
        ad.setListener(new AppLovinAdListener(new AdShowRequest(this, activity), applovin));
        ad.loadAd();
    }

    /** A full-screen ad failed to show; a fresh one is loaded for the next foreground. */
    public final void onFullScreenShowFailed() {
        Activity activity = this.activity;
        if (activity != null) {
            loadFullScreen(activity);
        }
    }

    /** Without AdMob: AppLovin and Unity still start, and nothing waits for them. */
    public final void prepare() {
        startNext(new VoidCallback() {
            @Override
            public void onFinished() {
            }
        });
    }

    /** Ends the start-up chain: ads may now be loaded and shown. */
    public final void complete(VoidCallback done) {
        this.ready = true;
        if (done != null) {
            done.onFinished();
        }
    }

    /** After AdMob and Audience Network: AppLovin, then Unity, then complete(next). */
    public final void initializeNext(final VoidCallback next) {
        startNext(new VoidCallback() {
            @Override
            public void onFinished() {
                complete(next);
            }
        });
    }

    private void startNext(VoidCallback afterUnity) {
        final ConditionalCallback unityStep = new ConditionalCallback(this, afterUnity, 1);
        AppLovinAdHolder applovin = this.appLovinHolder;
        if (applovin == null) {
            onProviderUnavailable();
            unityStep.onFinished();
            return;
        }
        try {
            AppLovinSdk.getInstance(applovin.context).initializeSdk(configuration -> unityStep.onFinished());
        } catch (Exception e) {
            unityStep.onFinished();
        }
    }

    public final void onProviderUnavailable() {
        Log.i(TAG, "An ad provider is not configured; the next one is used.");
    }

    /** Loads a rewarded ad: AdMob, else AppLovin, else Unity; the result reaches the callback. */
    public final void load(AppCompatActivity activity, AdResultCallback callback) {
        AdLoadFallbackCallback fallback = new AdLoadFallbackCallback(this, activity, callback);
        AdMobAdHolder admob = this.adHolder;
        if (admob == null) {
            onProviderUnavailable();
            fallback.onFailure();
        } else if (admob.rewardedAd != null) {
            fallback.onSuccess();
        } else if (admob.messenger.getRewardedId().isEmpty()) {
            fallback.onFailure();
        } else {
            RewardedAd.load(admob.context, admob.messenger.getRewardedId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback(admob, fallback));
        }
    }

    /** The last stage of the rewarded load: Unity. */
    public final void loadRewardedFallback(LoadCallback next) {
        UnityAdHolder unity = this.unityHolder;
        if (unity == null) {
            onProviderUnavailable();
            if (next != null) {
                next.onFailure();
            }
            return;
        }
        unity.loadRewarded(next);
    }

    /**
     * Shows the loaded rewarded ad. A dismissal without reward, or a failed show, moves on to the
     * next provider's loaded ad; exactly one outcome reaches the callback.
     */
    public final void showRewarded(AppCompatActivity activity, ShowCallback callback) {
        AdMobAdHolder admob = this.adHolder;
        if (admob == null || admob.rewardedAd == null) {
            showSecondaryRewarded(activity, callback);
            return;
        }
        final BooleanHolder rewarded = new BooleanHolder();
        RewardedAd ad = admob.rewardedAd;
        ad.setFullScreenContentCallback(new RewardedFullScreenCallback(rewarded, new ShowCallbackWrapper(this, activity, callback, 0), admob));
        ad.show(activity, reward -> rewarded.value = true);
    }

    public final void showSecondaryRewarded(AppCompatActivity activity, ShowCallback callback) {
        AppLovinAdHolder applovin = this.appLovinHolder;
        MaxRewardedAd ad = applovin == null ? null : applovin.rewardedAd;
        if (ad == null || !ad.isReady()) {
            showTertiaryRewarded(activity, callback);
            return;
        }
        ad.setListener(new AppLovinRewardListener(new BooleanHolder(), new ShowCallbackWrapper(this, activity, callback, 1), applovin, activity));
        ad.showAd();
    }

    public final void showTertiaryRewarded(AppCompatActivity activity, ShowCallback callback) {
        UnityAdHolder unity = this.unityHolder;
        if (unity == null || !unity.rewardedLoaded) {
            callback.onDismissed();
            return;
        }
        unity.show(activity, new DelegateAction(callback, 4));
    }
}
