/*
 * Tests the video list activity under Robolectric against a fake MediaStore provider that holds
 * three videos, each with a different size and date. Before each test, setUp configures the native
 * test state, turns off the rewarded-ad flag and inserts the rows; tearDown clears the native
 * state. startList grants or withholds the video-read permission before building the activity.
 * With the permission granted, it waits through titles until the background loader has delivered
 * all three rows. The tests then drive menus, dialogs, long presses and row clicks, and check the
 * dialogs shown, the intents started and the adapter contents.
 */
package io.flutter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.LaunchRouter;
import app.listeners.DispatchingCallback;

import com.chd.videoplayer.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;

import http.HttpResponse;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.NativeTestState;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.Media;
import io.flutter.plugin.common.Videos;

import java.lang.reflect.Field;
import java.util.ArrayList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 3: the video list from MediaStore, its sorts, permission dialog, device id, and play. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Before
    public void setUp() {
        // Behind the start-up gate: the native stand-in is configured by the test.
        NativeTestState.configure(new BasicMessageChannel(new BinaryMessenger("a", "b", "c"),
                new BinaryMessenger("d", "e", "f"), new BinaryMessenger("g", "h", "")));
        // The play test sets this static flag to true, so each test resets it to start from false.
        RewardedAd.testFill = false;
        // Registers TestMediaStore under the "media" authority, so MediaStore content URIs,
        // including the ones addVideo inserts into, resolve to it.
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        // Sorted by date_modified descending the rows are c (9000), b (5000), a (1000). By name
        // they are a, b, c, and by size descending b (300), a (200), c (100). None of these orders
        // matches the insertion order b, c, a, so each sort assertion proves a real reorder.
        addVideo("b.mp4", 300, 5_000);
        addVideo("c.mp4", 100, 9_000);
        addVideo("a.mp4", 200, 1_000);
    }

    @After
    public void tearDown() {
        NativeTestState.configure(null);
    }

    @Test
    public void listShowsDeviceVideosInTheChosenOrder() {
        FlutterActivity list = startList(true);
        // Newest first by default, then by name ascending and by size descending.
        assertEquals(List.of("c.mp4", "b.mp4", "a.mp4"), shownTitles(list));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.flutter_sort_name));
        // Reads the adapter through titles, which polls until three rows are present, so the check
        // still holds if a sort reloads the rows off the main thread.
        assertEquals(List.of("a.mp4", "b.mp4", "c.mp4"), titles(list, 3));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.flutter_sort_size));
        assertEquals(List.of("b.mp4", "a.mp4", "c.mp4"), titles(list, 3));
        // The refresh help names the Movies folder and the running release.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.flutter_refresh_icon));
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The expected text ties this assertion to the SDK level Robolectric runs with, because
        // the message names that release's codename.
        assertTrue(((TextView) help.findViewById(android.R.id.message)).getText().toString().contains("VANILLA_ICE_CREAM"));
        assertEquals(list.getString(R.string.flutter_refresh_media), help.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Refresh empties the grid; a layout pass before the deferred redraw must not bind the old rows.
        idle();
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // only the button's message: the adapter is cleared, its redraw is still queued
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Measures and lays out the grid at its current size by hand, to force a layout pass while
        // the adapter is empty but its redraw is still queued.
        RecyclerView grid = (RecyclerView) list.binding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        // Zero children means the layout pass bound nothing from the cleared adapter.
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void castListenerIsRegisteredAgainAfterAPause() throws Exception {
        // Granting up front keeps setup from showing the storage dialog, so the Cast listener
        // registration in resume is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        ActivityController<FlutterActivity> controller = Robolectric.buildActivity(FlutterActivity.class).setup();
        // A pause followed by a resume is the case under test: the listener must be present again
        // after resume.
        controller.pause().resume();
        // Reads the listener list by reflection because the test needs the field by this exact
        // name; renaming it breaks the test.
        Field listeners = CastContext.class.getDeclaredField("stateListeners");
        listeners.setAccessible(true);
        List<?> registered = (List<?>) listeners.get(CastContext.getSharedInstance(controller.get()));
        assertTrue(registered.contains(controller.get().getCastCallback()));
    }

    @Test
    public void missingStoragePermissionAsksAndADenialCloses() {
        // Without the permission, setup shows the explanation dialog at once, and startList does
        // not wait for rows.
        FlutterActivity list = startList(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.flutter_storage_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Code 212 must match the code the activity checks in onRequestPermissionsResult, which is
        // called with it below.
        assertEquals(212, shadowOf(list).getLastRequestedPermission().requestCode);
        assertTrue(List.of(shadowOf(list).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_VIDEO));
        // A result of -1 is PackageManager.PERMISSION_DENIED, which must close the activity.
        list.onRequestPermissionsResult(212, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, new int[]{-1});
        assertTrue(list.isFinishing());
        // The adapter stays empty because the loader never ran without the permission.
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void toolbarLongPressSharesTheDeviceId() {
        // Computes the expected id before the activity starts, so the test relies on
        // createDeviceID giving the same value on every call for the same application.
        String id = new FlutterEngine(RuntimeEnvironment.getApplication()).createDeviceID();
        FlutterActivity list = startList(true);
        ((MaterialToolbar) list.binding.toolbar).performLongClick();
        // The long press starts a chooser, and the share intent it wraps sits in EXTRA_INTENT.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(id, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappedVideoPassesTheLaunchCheckAndAdThenOpensThePlayer() {
        FlutterActivity list = startList(true);
        RecyclerView grid = (RecyclerView) list.binding.recyclerView;
        // Row 0 is c.mp4, the newest under the default date order.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // No launch server is configured: the check fails with its try-again dialog.
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.flutter_try_again),
                failed.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Dismissing it makes the ads dialog the latest dialog for the next lookup.
        failed.dismiss();
        // The server answers 200: the first play goes through the watch-ads gate.
        Response ok = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        // Hands the 200 straight to the router, as if the launch server had answered.
        new LaunchRouter(new DispatchingCallback(list, 0)).onResponse(new HttpResponse(ok));
        AlertDialog ads = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.flutter_watch_ads),
                ((TextView) ads.findViewById(android.R.id.message)).getText().toString());
        // The ad is made available only now, after the watch-ads dialog has been checked.
        RewardedAd.testFill = true;
        ads.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Ends the shown ad with true, after which the player is expected to start.
        RewardedAd.showing.testEnd(true);
        idle();
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(FlutterSurfaceView.class.getName(), player.getComponent().getClassName());
        assertNotEquals(View.VISIBLE, ((View) list.binding.loading).getVisibility());
        // The player receives the chosen video as JSON in the "videos" extra.
        Videos videos = new Gson().fromJson(player.getStringExtra("videos"), Videos.class);
        Media row = (Media) list.adapter.items.get(0);
        assertEquals("c.mp4", videos.getTitle());
        assertEquals(row.getPath(), videos.getUrl());
        assertEquals(String.valueOf(row.getUid()), videos.getUid());
        // c.mp4 was inserted with size 100.
        assertEquals(100L, videos.getSize());
        // A first play carries no resume extra.
        assertNull(player.getExtras().get("resume"));
    }

    /**
     * Inserts one row under the MediaStore column names: file path, display name, modification
     * date, MIME type and size in bytes.
     */
    private static void addVideo(String name, long size, long date) {
        ContentValues values = new ContentValues();
        values.put("_data", "/sdcard/Movies/" + name);
        values.put("_display_name", name);
        values.put("date_modified", date);
        values.put("mime_type", "video/mp4");
        values.put("_size", size);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The permission must be granted before setup, because the activity checks it while it is
     * created.
     */
    private static FlutterActivity startList(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        }
        FlutterActivity list = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        if (granted) {
            // Only the waiting matters here; the returned titles are ignored.
            titles(list, 3);
        }
        return list;
    }

    /** Waits for the MediaStore loader (a background thread) to hand its rows to the adapter. */
    private static List<String> titles(FlutterActivity list, int count) {
        // Gives up after at most 200 rounds of about 10 ms and does not fail itself; a short list
        // then fails the caller's assertion.
        for (int i = 0; i < 200; i++) {
            idle();
            if (list.adapter.getItemCount() >= count) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interruption into a test failure instead of losing it.
                throw new AssertionError(e);
            }
        }
        List<String> names = new ArrayList<>();
        for (Object item : list.adapter.items) {
            names.add(((Media) item).getDisplayName());
        }
        return names;
    }

    /** The titles the grid rows show, in adapter order. */
    private static List<String> shownTitles(FlutterActivity list) {
        RecyclerView grid = (RecyclerView) list.binding.recyclerView;
        List<String> names = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows not laid out, so this relies on
        // every row being on screen.
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.flutter_content_title);
            names.add(title.getText().toString());
        }
        return names;
    }

    private static void idle() {
        // Runs only main-looper tasks that are already due; background threads are not advanced,
        // which is why titles also sleeps.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
