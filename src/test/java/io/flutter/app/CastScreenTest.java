/*
 * Drives the cast screen (FlutterActivityEvents) and the list screen (FlutterActivity) under
 * Robolectric, with a cast device connected through CastContext, the ServiceAware local server,
 * and TestMediaStore as the media provider. setUp writes a 5000-byte video and an SRT file into a
 * temporary folder and registers both in the provider. openCastScreen connects the device, builds
 * the screen, starts the server from the screen's service request and waits until the device has
 * media. Tests then check what the device fetched, the remote controls, cast history, stream
 * records, subtitle tracks and closing on failure, idling the main looper because the server
 * answers through it.
 */
package io.flutter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ShapeDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.media.MediaRouter;

import app.cast.CastHistoryDatabase;
import app.cast.StreamUrlDatabase;
import app.listeners.AspectRatioRequestListener;
import app.listeners.DispatchingCallback;
import app.listeners.MediaLoadCallback;

import com.bumptech.glide.load.DataSource;
import com.chd.videoplayer.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;

import io.flutter.embedding.engine.NativeTestState;
import io.flutter.embedding.engine.plugins.service.ServiceAware;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.Videos;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** The cast screen with a connected stand-in cast device and the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CastScreenTest {
    /**
     * Holds the media files; each test gets a fresh folder, so file paths differ between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FlutterApplication app;
    /**
     * Created on the first startServer call and reused by later START_SERVER intents; destroyed in
     * tearDown.
     */
    private ServiceController<ServiceAware> server;
    private CastSession session;
    /**
     * The session's RemoteMediaClient, whose recorded fetches from the local server the tests
     * inspect.
     */
    private RemoteMediaClient device;
    /**
     * Contents of clip.mp4, compared byte for byte with what the device fetched.
     */
    private byte[] video;

    @Before
    public void setUp() throws Exception {
        // Clears any androidx MediaRouter left by an earlier test before this one builds screens.
        resetMediaRouter();
        app = (FlutterApplication) RuntimeEnvironment.getApplication();
        // Configured before any screen is built; tearDown sets it back to null.
        NativeTestState.configure(new BasicMessageChannel(new BinaryMessenger("a", "b", "c"),
                new BinaryMessenger("d", "e", "f"), new BinaryMessenger("g", "h", "")));
        // No rewarded ad fills, so flows behind an ad go on as after a dismissal.
        RewardedAd.testFill = false;
        // Registers TestMediaStore under the media authority, so content-resolver inserts and
        // queries on MediaStore URIs reach its SQLite table.
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        video = new byte[5000];
        // Byte i is the low 8 bits of i*7, so the content varies: index 40 gives 280, stored as
        // 24. A wrong byte range in the fetched body would therefore not match.
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 7);
        // Ids 7 and 8 are the uids that appear in the server paths /mp4/7.mp4 and /srt/8.vtt.
        addFile(7, "clip.mp4", "video/mp4", video);
        addFile(8, "clip.srt", "application/x-subrip",
                "1\n00:00:01,000 --> 00:00:02,000\nHello\n\n".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() throws Exception {
        // server stays null when a test never started it.
        if (server != null) server.destroy();
        NativeTestState.configure(null);
        resetMediaRouter();
    }

    /** Robolectric clears the framework media router between tests; the androidx one must start anew too. */
    static void resetMediaRouter() throws Exception {
        // If the reset throws on receivers of an application that is gone, the static sGlobal
        // field is cleared by reflection instead.
        try {
            MediaRouter.resetGlobalRouter();
        } catch (IllegalArgumentException staleReceivers) {
            // Left by an earlier test class's application, whose receivers are gone.
            Field global = MediaRouter.class.getDeclaredField("sGlobal");
            global.setAccessible(true);
            global.set(null, null);
        }
    }

    @Test
    public void localVideoPlaysOnTheDeviceThroughTheLocalServer() throws Exception {
        FlutterActivityEvents screen = openCastScreen();

        // The device is given a URL on the app's local server, keyed by uid 7, rather than the
        // file path.
        assertEquals(app.serverUrl + "/mp4/7.mp4", device.getMediaInfo().getContentId());
        RemoteMediaClient.Fetch fetch = fetches(1).get(0);
        // The single fetch must be a 206 partial response whose body is the whole video.
        assertEquals(206, fetch.code);
        assertTrue(java.util.Arrays.equals(video, fetch.body));
        // The toolbar shows the connected device's name.
        assertEquals("Living Room TV", screen.binding.flutterToolbar.getTitle().toString());

        // Remote controls: the play/pause button toggles the device, a released seek gesture seeks.
        screen.binding.flutterIconPlayPause.performClick();
        assertTrue(device.isPaused());
        // A pending seek followed by hiding the gesture overlay acts as a released seek; the
        // device resumes playing at or past 60 seconds.
        screen.setPendingSeekMs(60_000L);
        screen.setGestureOverlayVisible(0, false);
        assertTrue(device.isPlaying());
        assertTrue(device.getApproximateStreamPosition() >= 60_000L);
        // A swipe up over half the screen on the right turns the device's route volume (10 of 20) full up.
        new DispatchingCallback(screen, 0).onVolumeOrBrightnessChanged(screen.binding.root.getMeasuredHeight() / 4f, 2);
        // The session reports volume as a fraction, so full is 1.0.
        assertEquals(1.0, session.getVolume(), 0.001);

        // The played video is in the cast history, and the list screen offers to resume it.
        try (Cursor c = new CastHistoryDatabase(app).getReadableDatabase()
                .rawQuery("SELECT data FROM cast_history WHERE uid = ?", new String[]{"7"})) {
            assertTrue(c.moveToFirst());
        }
        // A fresh list screen reads the history the cast screen wrote; its resume entry points at
        // the original file path, not the server URL.
        FlutterActivity list = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        assertEquals(new File(folder.getRoot(), "clip.mp4").getPath(), list.getCastHistoryVideos().getUrl());

        // A 16:9 poster sizes the player box with a point decimal, whatever the locale.
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, so this catches a ratio formatted with
        // the default locale; finally restores the default for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            ShapeDrawable poster = new ShapeDrawable();
            poster.setIntrinsicWidth(1920);
            poster.setIntrinsicHeight(1080);
            new AspectRatioRequestListener(screen, 0).applyAspectRatio(poster, "poster", DataSource.LOCAL);
        } finally {
            Locale.setDefault(locale);
        }
        // 1920 / 1080 = 1.777..., written to two places as 1.78; in ConstraintLayout's ratio form
        // the H prefix makes the height follow from the width.
        assertEquals("H,1.78:1", ((ConstraintLayout.LayoutParams) screen.binding.playerContainer.getLayoutParams()).dimensionRatio);
    }

    @Test
    public void castStreamReplacesOnlyItsOwnStreamRecord() throws Exception {
        // Seeds stream records for uids 3 and 7 so the test can see that only the casting uid's
        // record changes.
        try (StreamUrlDatabase db = new StreamUrlDatabase(app)) {
            for (String uid : new String[]{"3", "7"}) {
                ContentValues row = new ContentValues();
                row.put("uid", uid);
                row.put("url", "http://127.0.0.1:9/old-" + uid);
                db.getWritableDatabase().insert("stream_url", null, row);
            }
        }
        Videos videos = new Videos();
        videos.setTitle("Stream");
        videos.setUrl("http://127.0.0.1:9/live.mp4");
        videos.setUid("7");
        videos.setUserAgent("TestAgent/1");
        openCastScreen(new Intent(app, FlutterActivityEvents.class).putExtra("videos", new Gson().toJson(videos)));
        // The device is pointed at the local server's /stream/ path for uid 7 rather than at the
        // stream's own URL.
        assertEquals(app.serverUrl + "/stream/7.mp4", device.getMediaInfo().getContentId());

        List<String> rows = new ArrayList<>();
        try (Cursor c = new StreamUrlDatabase(app).getReadableDatabase()
                .rawQuery("SELECT uid, url FROM stream_url ORDER BY uid", null)) {
            while (c.moveToNext()) rows.add(c.getString(0) + " " + c.getString(1));
        }
        // Uid 3 keeps its old URL and uid 7 now holds the stream URL; a single row for 7 shows
        // that its record was replaced, not added.
        assertEquals(List.of("3 http://127.0.0.1:9/old-3", "7 http://127.0.0.1:9/live.mp4"), rows);
    }

    @Test
    public void screenClosesWithoutADeviceOrWhenTheServerFails() throws Exception {
        FlutterActivityEvents alone = Robolectric.buildActivity(FlutterActivityEvents.class, videosIntent()).setup().get();
        // Advances the main looper 1.1 s with no device connected, after which the screen must be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(alone.isFinishing());

        FlutterActivityEvents screen = openCastScreen();
        // The SERVER_FAILED broadcast goes only to the app's own package; once the looper runs,
        // the screen finishes and shows the service-failed toast.
        app.sendBroadcast(new Intent("SERVER_FAILED").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.flutter_service_running_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutADeviceTheListScreenSaysSo() {
        FlutterActivity list = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        // No device is connected here, so asking for a cast route shows a dialog saying none is
        // available.
        list.showCastRoute();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.flutter_no_cast_device_available_msg), message.getText().toString());
    }

    @Test
    public void pickedSrtFileIsAddedAsAWebVttTrackTheDeviceFetches() throws Exception {
        FlutterActivityEvents screen = openCastScreen();
        // Waits for the video fetch before opening the subtitle panel.
        fetches(1);

        // The panel opens after the ad (none is filled, so the dismissal opens it).
        screen.binding.flutterIconSubLocal.performClick();
        // The panel appears only after main-looper work, so its visibility is polled.
        idleUntil(() -> screen.binding.flutterLayoutLocalSub.getVisibility() == View.VISIBLE);
        ListView list = screen.binding.flutterListViewLocalSub;
        // Only the SRT file is listed; the mp4 from setUp is not.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list, 0, 0);
        // The pick makes the screen request START_SERVER again, and startServer hands that intent
        // to the service already created.
        startServer();
        idleUntil(() -> device.getMediaInfo().getMediaTracks() != null);

        List<MediaTrack> tracks = device.getMediaInfo().getMediaTracks();
        // The SRT with uid 8 becomes a track under the server's /srt/8.vtt path, and its fetched
        // body starts with the WebVTT header.
        assertEquals(app.serverUrl + "/srt/8.vtt", tracks.get(0).getContentId());
        // Waits until three fetches exist, then picks out the one for the track URL.
        RemoteMediaClient.Fetch vtt = fetches(3).stream()
                .filter(f -> f.url.endsWith("/srt/8.vtt")).findFirst().get();
        assertEquals(200, vtt.code);
        assertTrue(new String(vtt.body, StandardCharsets.UTF_8).startsWith("WEBVTT"));
    }

    @Test
    public void panelReloadsAndAPickedVttFileIsAddedAsATrackTheDeviceFetches() throws Exception {
        FlutterActivityEvents screen = openCastScreen();
        fetches(1);
        screen.binding.flutterIconSubLocal.performClick();
        ListView list = screen.binding.flutterListViewLocalSub;
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 1);

        // Reload rescans the folder and lists the files again, the new one too.
        addFile(9, "clip.vtt", "text/vtt", "WEBVTT\n\n00:01.000 --> 00:02.000\nHi\n".getBytes(StandardCharsets.UTF_8));
        screen.binding.flutterIconReloadLocalSub.performClick();
        // Reload asks the media scanner to scan the public Movies folder.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()));
        // The scanner's end of scan, handed to the panel's callback (Robolectric's scanner reports none).
        new MediaLoadCallback(screen, 1).onScanFinished();
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 2);
        // A second result replaces the rows rather than adding to them.
        new MediaLoadCallback(screen, 0).onMediaLoaded(new ArrayList<>(screen.getFilteredItems()));
        assertEquals(2, list.getAdapter().getCount());

        // The row order is not fixed, so the position of the VTT row is found first.
        int vtt = "clip.vtt".equals(list.getAdapter().getItem(0)) ? 0 : 1;
        list.performItemClick(list, vtt, vtt);
        idleUntil(() -> device.getMediaInfo().getMediaTracks() != null);
        // A VTT file is served as it is under /vtt/ with uid 9.
        assertEquals(app.serverUrl + "/vtt/9.vtt", device.getMediaInfo().getMediaTracks().get(0).getContentId());
        RemoteMediaClient.Fetch fetched = fetches(3).stream()
                .filter(f -> f.url.endsWith("/vtt/9.vtt")).findFirst().get();
        assertEquals(200, fetched.code);

        // An empty result clears and hides the rows, so no stale row is left to tap.
        new MediaLoadCallback(screen, 0).onMediaLoaded(new ArrayList<>());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, list.getVisibility());
    }

    private FlutterActivityEvents openCastScreen() throws Exception {
        return openCastScreen(videosIntent());
    }

    private FlutterActivityEvents openCastScreen(Intent intent) throws Exception {
        // The device is connected before the screen is built, so the screen finds a session when
        // it starts.
        session = CastContext.getSharedInstance(app)
                .connectStandInDevice(new CastDevice("tv-1", "Living Room TV", "Chromecast"));
        device = session.getRemoteMediaClient();
        FlutterActivityEvents screen = Robolectric.buildActivity(FlutterActivityEvents.class, intent).setup().get();
        // Runs 1.1 s of main-looper tasks before the server is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        startServer();
        // Waits until the device has been given media.
        idleUntil(() -> device.getMediaInfo() != null);
        return screen;
    }

    /** The "videos" extra as the list screen makes it for a device file. */
    private Intent videosIntent() {
        Videos videos = new Videos();
        File file = new File(folder.getRoot(), "clip.mp4");
        videos.setTitle("clip.mp4");
        videos.setUrl(file.getPath());
        videos.setUid("7");
        videos.setSize(video.length);
        videos.setPoster(file.getPath());
        return new Intent(app, FlutterActivityEvents.class).putExtra("videos", new Gson().toJson(videos));
    }

    /** What Android does for the screen's startForegroundService(START_SERVER). */
    private void startServer() {
        // Takes the next service start the app requested; the assertion fails if it is not
        // START_SERVER.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("START_SERVER", start.getAction());
        // The service is created once; later START_SERVER intents reach the same instance through
        // startCommand.
        if (server == null) server = Robolectric.buildService(ServiceAware.class, start).create();
        server.withIntent(start).startCommand(0, 1);
    }

    /** The device fetches from the local server, which answers through the main thread too. */
    private List<RemoteMediaClient.Fetch> fetches(int count) throws InterruptedException {
        // Polls instead of blocking, because a fetch completes only while the main looper runs.
        idleUntil(() -> {
            try {
                return device.awaitFetches(count, 0).size() >= count;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // Reads the list again once the count is reached.
        return device.awaitFetches(count, 0);
    }

    private void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after five seconds; the final assertion then fails if the condition is still
        // false.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // Each round sleeps 10 ms of real time for the server threads, then advances the main
            // looper by 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private void addFile(long id, String name, String mime, byte[] bytes) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), bytes);
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        // date_modified reuses the id, so later files count as newer: 9 after 8 after 7.
        row.put("date_modified", id);
        row.put("mime_type", mime);
        row.put("_size", bytes.length);
        // The external files URI uses the media authority, so the insert reaches TestMediaStore.
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }
}
