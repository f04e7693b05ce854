/*
 * Routes the result of an HTTP request to one of three screens, chosen by the kind of the
 * DispatchingCallback it wraps. A null response, a failed one or any status other than 200 is
 * reported as failure code 1, and a transport error as code 2. Kind 0 either shows the watch-ads
 * dialog or opens the player. Kind 1 checks the item's expiry, then either starts the player
 * activity with the item as JSON or loads an ad. Any other kind runs the splash screen's ad
 * startup.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ads.AdManager;
import ads.AdMobAdHolder;
import ads.AdResultCallback;
import ads.AudienceNetworkInitListener;
import ads.ConditionalCallback;

import callbacks.ResponseCallback;

import collections.CollectionUtils;

import com.chd.videoplayer.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;

import db.TrackBinding;

import http.HttpResponse;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterActivityDelegate;
import io.flutter.app.FlutterApplication;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.SplashScreen;

import java.util.Collection;
import java.util.Date;

import app.listeners.DispatchingCallback;

import util.random.RandomSource;

import ranges.IntSpan;

import preview.ProgressBinding;

import v4.InitHolder;

public final class LaunchRouter implements ResponseCallback {
    /**
     * Typed as LaunchCallback but cast to DispatchingCallback in both callbacks, so any other
     * implementation would fail with ClassCastException.
     */
    public final LaunchCallback state;

    public LaunchRouter(DispatchingCallback dispatcher_) {
        this.state = dispatcher_;
    }

    /**
     * A transport failure gets code 2, kept apart from code 1 for a response that arrived but was
     * not usable.
     */
    @Override
    public void onError() {
        ((DispatchingCallback) this.state).onFailure(2);
    }

    @Override
    public void onResponse(HttpResponse response_) {
        LaunchCallback dispatcher_ = this.state;
        // All three checks must pass, so a successful response with a status other than 200 still
        // counts as a failure.
        if (response_ != null && response_.isSuccessful() && response_.code == 200) {
            DispatchingCallback callback_ = (DispatchingCallback) dispatcher_;
            // The kind decides what target holds: 0 a FlutterActivity, 1 a
            // FlutterActivityDelegate, any other value a SplashScreen; a mismatched target throws
            // on the cast.
            switch (callback_.kind) {
                case 0:
                    FlutterActivity activity_ = (FlutterActivity) callback_.target;
                    TrackBinding trackBinding_ = activity_.binding;
                    ((CircularProgressIndicator) trackBinding_.loading).hide();
                    // On first load the dialog is shown every time, with no roll.
                    if (activity_.getFirstLoad()) {
                        activity_.showWatchAdsDialog();
                        break;
                    } else {
                        // Picks one value out of 1..5
                        int roll_ = ((Number) CollectionUtils.pickRandom((Collection) CollectionUtils.toList(new IntSpan(1, 5)), RandomSource.serializable)).intValue();
                        // Only a roll of 2 takes this path, and setting firstLoad makes every later
                        // response skip the roll.
                        if (roll_ == 2) {
                            activity_.setFirstLoad(true);
                            activity_.showWatchAdsDialog();
                            break;
                        } else {
                            activity_.openPlayer();
                            break;
                        }
                    }
                case 1:
                    FlutterActivityDelegate delegate_ = (FlutterActivityDelegate) callback_.target;
                    // Cleared as soon as a response arrives, so the screen accepts new requests
                    // while the expiry check and routing run.
                    delegate_.busy = false;
                    ProgressBinding binding_ = delegate_.binding;
                    ((CircularProgressIndicator) binding_.progress).hide();
                    // An expiry of zero or less means the item never expires, and the date check
                    // is skipped.
                    if (delegate_.i.getExpired() > 0) {
                        long expirationSeconds = delegate_.i.getExpired();
                        Date now_ = new Date();
                        long currentTimeSeconds;
                        // Date.toInstant needs API 26; older devices divide milliseconds by 1000,
                        // which gives the same whole second, e.g. 1700000000123 ms gives
                        // 1700000000.
                        if (Build.VERSION.SDK_INT >= 26) {
                            currentTimeSeconds = now_.toInstant().getEpochSecond();
                        } else {
                            currentTimeSeconds = now_.getTime() / 1000;
                        }
                        // The comparison is strict, so an item whose expiry equals the current
                        // second still plays.
                        if (expirationSeconds < currentTimeSeconds) {
                            String message_ = delegate_.getString(R.string.flutter_expired);
                            // Shows the expired message and ends here, so neither the player nor
                            // an ad is started.
                            FlutterActivityDelegate.k(delegate_, message_, 2, 12);
                            break;
                        }
                    }
                    // Action 1 opens the player screen at once, passing the item as JSON made by
                    // the holder's Gson under the "videos" extra.
                    if (delegate_.action == 1) {
                        Intent intent_ = new Intent(delegate_, FlutterSurfaceView.class);
                        InitHolder routingHolder = delegate_.initHolder;
                        intent_.putExtra("videos", ((Gson) routingHolder.gson).toJson(delegate_.i));
                        delegate_.startActivity(intent_);
                        break;
                    } else {
                        // Otherwise the spinner comes back and busy is set before the ad is shown;
                        // busy was cleared when this response arrived.
                        ProgressBinding loaderBinding_ = delegate_.binding;
                        ((CircularProgressIndicator) loaderBinding_.progress).show();
                        delegate_.busy = true;
                        InitHolder initHolder = delegate_.initHolder;
                        AdManager controller_ = ((FlutterApplication) initHolder.application).getAdManager();
                        // Kind 1 tells the result callback to report back to this delegate once
                        // the ad flow ends.
                        AdResultCallback delegateCallback_ = new AdResultCallback(delegate_, 1);
                        controller_.load(delegate_, delegateCallback_);
                        break;
                    }
                default:
                    SplashScreen screen_ = (SplashScreen) callback_.target;
                    InitHolder firstHolder_ = screen_.getFlutterHelper();
                    ((FlutterApplication) firstHolder_.application).getAdManager();
                    InitHolder secondHolder_ = screen_.getFlutterHelper();
                    AdManager adController_ = ((FlutterApplication) secondHolder_.application).getAdManager();
                    // Kind 0 makes the ad result return to the splash screen.
                    AdResultCallback splashCallback_ = new AdResultCallback(screen_, 0);
                    // With no ad holder the manager is prepared and completed directly, without
                    // the MobileAds start.
                    if (adController_.adHolder == null) {
                        adController_.prepare();
                        adController_.complete(splashCallback_);
                        break;
                    } else {
                        // Every branch below ends in onFinished, either directly or through the
                        // init listener, so the splash screen always moves on.
                        final ConditionalCallback conditionalCallback_ = new ConditionalCallback(adController_, splashCallback_, 0);
                        AdMobAdHolder adHolder_ = adController_.adHolder;
                        // An empty interstitial id skips the SDK start and finishes at once.
                        boolean active_ = adHolder_.messenger.getInterstitialId().length() > 0;
                        if (active_) {
                            try {
                                Context context_ = adHolder_.context;
                                MobileAds.initialize(context_, new AudienceNetworkInitListener(adHolder_, conditionalCallback_));
                                break;
                            } catch (Exception exception_) {
                                conditionalCallback_.onFinished();
                                break;
                            }
                        } else {
                            conditionalCallback_.onFinished();
                            break;
                        }
                    }
            }
        } else {
            ((DispatchingCallback) dispatcher_).onFailure(1);
        }
    }
}
