/*
 * Drives FlutterActivityDelegate, the screen opened with a JSON videos extra that carries a title,
 * URL, expiry in epoch seconds and request headers. Each action button first runs a launch check.
 * checkPassed presses the button and dismisses the failure dialog shown when no launch server
 * answers, then hands a 200 response to a LaunchRouter so the action goes on. Tests cover an
 * expired link, opening the player with the link's videos, and a download queued with its headers
 * into Movies. After the download, Play is accepted again and the storage answer offers the save
 * again.
 */
package io.flutter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.launch.LaunchRouter;
import app.listeners.DispatchingCallback;

import com.chd.videoplayer.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;

import http.HttpResponse;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.engine.NativeTestState;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.Videos;

import java.time.Duration;
import java.util.List;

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
import org.robolectric.shadows.ShadowDownloadManager;

/** The deep-link screen, from the link the splash screen hands it to the player or a download. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * %d is filled with an expiry in epoch seconds: one minute past, one hour ahead, or 0 in the
     * download test.
     */
    static final String LINK = "{\"title\":\"Clip\",\"url\":\"http://127.0.0.1/v/clip.mp4\",\"expired\":%d,"
            + "\"headers\":{\"Referer\":\"http://127.0.0.1/\",\"X-Token\":\"t1\"}}";

    @Before
    public void setUp() {
        // Behind the start-up gate: the native stand-in is configured by the test.
        NativeTestState.configure(new BasicMessageChannel(new BinaryMessenger("a", "b", "c"),
                new BinaryMessenger("d", "e", "f"), new BinaryMessenger("g", "h", "")));
        // Keeps rewarded ads from filling in every test.
        RewardedAd.testFill = false;
    }

    @After
    public void tearDown() {
        NativeTestState.configure(null);
    }

    @Test
    public void expiredLinkShowsExpiredAndStartsNothing() {
        // Now minus 60 seconds puts the link a minute past its expiry.
        FlutterActivityDelegate screen = open(String.format(LINK, System.currentTimeMillis() / 1000 - 60));
        checkPassed(screen, screen.binding.play);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.flutter_expired), message(dialog));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Confirming the expired dialog closes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playOpensThePlayerWithTheLinksVideos() {
        // An hour ahead keeps the link valid.
        FlutterActivityDelegate screen = open(String.format(LINK, System.currentTimeMillis() / 1000 + 3600));
        assertEquals("Clip", screen.binding.title.getText().toString());
        checkPassed(screen, screen.binding.play);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(FlutterSurfaceView.class.getName(), player.getComponent().getClassName());
        // The player receives the link as a Videos JSON extra, with the URL and headers carried
        // over.
        Videos videos = new Gson().fromJson(player.getStringExtra("videos"), Videos.class);
        assertEquals("http://127.0.0.1/v/clip.mp4", videos.getUrl());
        assertEquals("t1", videos.getHeaders().get("X-Token"));
    }

    @Test
    public void downloadEnqueuesTheVideoWithItsHeadersIntoMovies() {
        FlutterActivityDelegate screen = open(String.format(LINK, 0));
        checkPassed(screen, screen.binding.download);
        // no ad fills, so the download goes on as after a dismissed ad: the save dialog
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.flutter_delegate_save), message(save));
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        DownloadManager manager = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        // Exactly one request is queued, with the link's headers in the order the JSON gives them.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://127.0.0.1/v/clip.mp4", request.getUri().toString());
        assertEquals(List.of(Pair.create("Referer", "http://127.0.0.1/"), Pair.create("X-Token", "t1")), request.getRequestHeaders());
        String saved = new java.io.File(request.getDestination().getPath()).getPath();
        // The saved name is the link's title with .mp4, placed under Movies.
        assertTrue(saved, saved.endsWith("/Movies/Clip.mp4"));

        // The screen is free again: Play runs the launch check anew and opens the player.
        checkPassed(screen, screen.binding.play);
        assertEquals(FlutterSurfaceView.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The storage answer offers the save again a second later, the question marked as asked.
        screen.onRequestPermissionsResult(212, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.storagePermissionAsked);
        assertEquals(screen.getString(R.string.flutter_delegate_save), message((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    /**
     * setup takes the screen through create, start and resume, so its buttons are ready to press.
     */
    private static FlutterActivityDelegate open(String videos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlutterActivityDelegate.class);
        intent.putExtra("videos", videos);
        intent.putExtra("client", "test");
        return Robolectric.buildActivity(FlutterActivityDelegate.class, intent).setup().get();
    }

    /** Presses the button; with no launch server the check fails, then the server's 200 is handed in. */
    private static void checkPassed(FlutterActivityDelegate screen, android.view.View button) {
        // The first idle lets the check fail and show its dialog; dismissing it must leave the
        // screen not busy and the dialog closed before the result is handed in.
        button.performClick();
        idle();
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(!screen.busy && !failed.isShowing());
        // A bare 200 response, with the request, protocol, code and message that OkHttp's builder
        // needs.
        Response ok = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        // The idle after this lets the pressed button's action run on the main looper.
        new LaunchRouter(new DispatchingCallback(screen, 1)).onResponse(new HttpResponse(ok));
        idle();
    }

    private static String message(AlertDialog dialog) {
        // Reads the standard message view of an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
