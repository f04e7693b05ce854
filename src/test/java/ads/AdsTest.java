/*
 * Robolectric tests that drive the app's ad flow through the fill flags and counters on the ad SDK
 * classes. Each test first runs startAds, which gives the splash screen's launch router a 200
 * response so the ad SDKs start. The tests then check routing, the fallback to Unity when AdMob
 * and AppLovin have no fill, how a dismissal is handled, and the app-open request on return to the
 * foreground. setUp resets the static flags and counters and configures ad ids through
 * NativeTestState, and tearDown clears that configuration and the application's lifecycle
 * observer.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.launch.LaunchRouter;
import app.listeners.DispatchingCallback;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.ads.UnityAds;

import http.HttpResponse;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterApplication;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.NativeTestState;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.Media;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ad SDK start-up chain, rewarded ads with fallback, the app-open ad on foreground. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        // Every network starts with no fill, so each test switches on only the one it wants to
        // succeed; these statics keep their values from one test to the next.
        RewardedAd.testFill = false;
        InterstitialAd.testFill = false;
        MaxRewardedAd.testFill = false;
        MaxAppOpenAd.testFill = false;
        UnityAds.testFill = false;
        // Request and load counters are zeroed, so the counts asserted later come only from this
        // test.
        InterstitialAd.requests.clear();
        MaxAppOpenAd.loads = 0;
        // Behind the start-up gate: the native stand-in is configured by the test.
        NativeTestState.configure(new BasicMessageChannel(
                new BinaryMessenger("admob-app", "admob-rewarded", "admob-interstitial"),
                new BinaryMessenger("applovin-key", "applovin-rewarded", "applovin-app-open"),
                new BinaryMessenger("unity-game", "unity-rewarded", "")));
    }

    @After
    public void tearDown() {
        // ProcessLifecycleOwner is a process-wide singleton, so the observer is removed to keep
        // later lifecycle events away from this test's application.
        NativeTestState.configure(null);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app());
    }

    @Test
    public void launchResponseRunsTheSdkChainThenRoutesOn() {
        SplashScreen splash = startAds();
        // ready shows that the SDK start-up chain ran while startAds idled the main looper.
        assertTrue(app().getAdManager().ready);
        // After the SDKs start, the splash routes to the list screen, which shows up as its next
        // started activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rewardedFallsBackToUnityAndTheRewardOpensThePlayer() {
        startAds();
        // Unity's fill is switched on only after start-up, and AdMob and AppLovin stay without
        // fill for this request.
        UnityAds.testFill = true;
        FlutterActivity list = watchAds();
        // AdMob and AppLovin reported no fill; the Unity ad is on screen.
        assertEquals("unity-rewarded", UnityAds.testShowing());
        // While the ad is still showing, no player may have been started.
        assertNull(shadowOf(list).getNextStartedActivity());
        // Ending with true reports a completed view, which opens the player and leaves firstLoad
        // true.
        UnityAds.testEnd(true);
        assertPlayerOpenedOnce(list);
        assertTrue(list.getFirstLoad());
    }

    @Test
    public void dismissedAdReachesTheCallerAsDismissed() {
        startAds();
        RewardedAd.testFill = true;
        FlutterActivity list = watchAds();
        // Ending the AdMob ad with false reports a dismissal, and the player still opens, but
        // firstLoad ends false, unlike the Unity case.
        RewardedAd.showing.testEnd(false);
        assertPlayerOpenedOnce(list);
        assertFalse(list.getFirstLoad());
    }

    @Test
    public void foregroundAsksForAnAppOpenAd() {
        startAds();
        Robolectric.buildActivity(FlutterActivity.class).setup();
        // The list screen's own setup may already have asked for ads, so the counters are cleared
        // before the background and foreground round trip.
        InterstitialAd.requests.clear();
        MaxAppOpenAd.loads = 0;
        // The process goes to the background and comes back, as ProcessLifecycleOwner reports it.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP followed by ON_START is the app leaving the foreground and coming back.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // AdMob's interstitial reported no fill, so AppLovin's app-open ad was asked for.
        assertEquals(1, InterstitialAd.requests.size());
        // Exactly one AppLovin app-open load shows that the fallback ran once.
        assertEquals(1, MaxAppOpenAd.loads);
    }

    private static FlutterApplication app() {
        // The Robolectric application is the app's FlutterApplication, which owns the ad manager.
        return (FlutterApplication) RuntimeEnvironment.getApplication();
    }

    /** The splash screen's launch check answers 200: the ad SDKs start, then the app routes on. */
    private static SplashScreen startAds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The Response is built in memory only to carry a 200 code to LaunchRouter, and nothing is
        // sent to the URL.
        Response ok = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        // Calling onResponse directly gives the router its answer without any network call.
        new LaunchRouter(new DispatchingCallback(splash, 2)).onResponse(new HttpResponse(ok));
        // Idling the main looper runs the posted start-up work, so the SDK chain finishes before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** The list screen's "watch ads" dialog, answered OK, for a picked video. */
    private static FlutterActivity watchAds() {
        FlutterActivity list = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        // Clearing the activities started by the list's own setup leaves the later asserts seeing
        // only what the ad flow starts.
        shadowOf(list).clearNextStartedActivities();
        Media media = new Media();
        media.setPath("/sdcard/Movies/a.mp4");
        list.setMedia(media);
        // The media and the player mode are set before the dialog, because the ad's result opens
        // the player for them.
        list.setPlayerMode(1);
        list.showWatchAdsDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button agrees to watch ads and starts the rewarded-ad requests.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void assertPlayerOpenedOnce(FlutterActivity list) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FlutterSurfaceView.class.getName(), next.getComponent().getClassName());
        // A second lookup that finds nothing shows the player was started only once.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
