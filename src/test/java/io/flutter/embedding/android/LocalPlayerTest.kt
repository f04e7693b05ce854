/*
 * Tests the local player activity by starting it with a "videos" JSON extra that points at a
 * generated WAV file and a SubRip file in the cache directory. wav writes a silent PCM file of the
 * chosen length, so the extractor reports a real duration. videoJson rewrites the one-cue subtitle
 * file and embeds its file URI in the JSON. idleUntil alternates real sleeps, which let the
 * player's thread work, with advancing the main looper, and waitUntilReady builds on it to fail
 * with the player error if READY never comes. addSubtitleFile registers a MediaStore row that the
 * side menu's local subtitle page lists, and openLocalSubtitleList opens that page and waits for
 * it.
 */
package io.flutter.embedding.android

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Player
import org.robolectric.RuntimeEnvironment
import com.chd.videoplayer.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** Job 4: the local player plays a file, keeps its play log, locks, toggles subtitles and seeks by swipe. */
@RunWith(RobolectricTestRunner::class)
class LocalPlayerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A silent 8 kHz mono 16-bit WAV of the given length: the extractor gives it a real duration. */
    private fun wav(seconds: Int): File {
        // Every call reuses the same file name, so each clip overwrites the last one.
        val file = File(app.cacheDir, "clip.wav")
        // 8000 samples per second × 2 bytes × 1 channel is 16000 bytes per second, so 90 seconds
        // gives 1,440,000 data bytes.
        val data = 16000 * seconds
        RandomAccessFile(file, "rw").use { f ->
            fun int(v: Int) = f.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
            // Writes the low 16 bits little-endian, as WAV header fields require.
            fun short(v: Int) = f.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
            // Truncates the file first, because a longer clip left from an earlier call would
            // otherwise leave trailing bytes.
            f.setLength(0)
            // The RIFF size 36 + data counts "WAVE" (4), the fmt header (8), the fmt body (16) and
            // the data header (8). Format 1 is PCM, with one channel.
            f.writeBytes("RIFF"); int(36 + data); f.writeBytes("WAVEfmt "); int(16); short(1); short(1)
            // Sample rate 8000, byte rate 16000, block align 2 and 16 bits per sample, followed by
            // the data chunk header.
            int(8000); int(16000); short(2); short(16); f.writeBytes("data"); int(data)
            // The zero-filled samples make the clip silent.
            f.write(ByteArray(data))
        }
        return file
    }

    private fun start(json: String): ActivityController<FlutterSurfaceView> {
        val intent = Intent(app, FlutterSurfaceView::class.java).putExtra("videos", json)
        return Robolectric.buildActivity(FlutterSurfaceView::class.java, intent).setup()
    }

    /** Lets the main looper and the player's thread run until the condition holds, 10 s at most. */
    private fun idleUntil(condition: () -> Boolean) {
        // Caps the wait at 10 s of wall time without failing; callers assert afterwards.
        val end = System.currentTimeMillis() + 10_000
        do {
            // Each round sleeps 20 ms of real time and advances the main looper by 100 ms of
            // virtual time. Because it is a do-while, at least one round always runs.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } while (!condition() && System.currentTimeMillis() < end)
    }

    private fun FlutterSurfaceView.waitUntilReady() {
        idleUntil { exoPlayer.playbackState == Player.STATE_READY }
        // The assertion message carries the player error, so a failed load shows its cause.
        assertEquals("error: ${exoPlayer.playerError}", Player.STATE_READY, exoPlayer.playbackState)
    }

    private fun videoJson(file: File, uid: String): String {
        // Each call rewrites clip.srt with one cue, from 1 s to 2 s.
        val srt = File(app.cacheDir, "clip.srt")
        srt.writeText("1\n00:00:01,000 --> 00:00:02,000\nHello\n\n")
        return """{"uid":"$uid","title":"Clip","url":"${file.path}","list_subtitle_url":[{"url":"${android.net.Uri.fromFile(srt)}","language":"en"}]}"""
    }

    @Test
    fun localFilePlaysWithItsSubtitlesAndInfoPage() {
        val file = wav(90)
        val player = start(videoJson(file, "local-1")).get()
        val item = player.exoPlayer.currentMediaItem!!
        assertEquals(file.path, item.localConfiguration!!.uri.path)
        assertEquals("Clip", item.mediaMetadata.title)
        assertEquals("clip.srt", item.localConfiguration!!.subtitleConfigurations[0].uri.lastPathSegment)
        player.waitUntilReady()
        assertTrue(player.uiFlag)
        // A 90 s clip should report about 90,000 ms, within 100 ms.
        assertEquals(90_000.0, player.exoPlayer.duration.toDouble(), 100.0)

        // the settings icon opens the side menu on its info page with the video's properties
        player.binding.flutterSettingIcon.performClick()
        // Advances 500 ms so the menu opening can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, player.binding.flutterLayoutMenuOption.visibility)
        val rows = player.findViewById<android.widget.TableLayout>(R.id.flutter_tab_layout_video_info)
        val keys = (0 until rows.childCount).map { (rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.flutter_row_key)).text.toString() }
        assertEquals(listOf("Title", "Url"), keys.take(2))
        // Opening the side menu is expected to leave playback paused.
        assertFalse(player.exoPlayer.playWhenReady)
    }

    /** A MediaStore row for a SubRip file, as the device's media scan would list it (the file may be gone). */
    private fun addSubtitleFile(srt: File) {
        // Registers the fake provider before each insert, so the row lands in a provider this test
        // set up.
        Robolectric.setupContentProvider(io.flutter.app.TestMediaStore::class.java, "media")
        app.contentResolver.insert(android.provider.MediaStore.Files.getContentUri("external"), android.content.ContentValues().apply {
            // File.length() is 0 for a file that does not exist, so a missing file still gets a
            // row.
            put("_data", srt.path); put("_display_name", srt.name); put("mime_type", "application/x-subrip"); put("_size", srt.length())
        })
    }

    /** Opens the side menu's local subtitle page and waits until it lists a file. */
    private fun FlutterSurfaceView.openLocalSubtitleList(): android.widget.ListView {
        binding.flutterNavigationMenu.selectedItemId = R.id.iconSubLocal
        // A missing list view or adapter counts as 0, so the wait keeps polling while the page
        // loads.
        idleUntil { (findViewById<android.widget.ListView>(R.id.flutter_list_view)?.adapter?.count ?: 0) >= 1 }
        return findViewById(R.id.flutter_list_view)
    }

    /** The text override the player chose: the picked local subtitle is media3's side-loaded source 1. */
    private fun FlutterSurfaceView.selectedSubtitleId() =
        defaultTrackSelector.parameters.overrides.values.map { it.mediaTrackGroup.getFormat(0).id }.firstOrNull()

    @Test
    fun positionSubtitleAndDisplayModeAreSavedAndRestoredFromThePlayLog() {
        val file = wav(60)
        val srt = File(app.cacheDir, "local.srt")
        // The cue runs from 1 s to 50 s, which covers the 42 s position used below.
        srt.writeText("1\n00:00:01,000 --> 00:00:50,000\nLocal\n\n")
        addSubtitleFile(srt)
        val first = start(videoJson(file, "log-1"))
        val player = first.get()
        player.waitUntilReady()
        // Pausing before the seek keeps the position at 42 s instead of letting it run on.
        player.exoPlayer.pause()
        player.exoPlayer.seekTo(42_000)
        val menu = player.binding.flutterNavigationMenu
        menu.selectedItemId = R.id.iconMode
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(R.id.iconMode, menu.selectedItemId)
        player.findViewById<MaterialButton>(R.id.flutter_exo_zoom).performClick()
        // 4 is media3's zoom resize mode.
        assertEquals(4, player.binding.playerView.resizeMode)

        // the local subtitle page lists the file; picking it reloads the player with it selected
        val list = player.openLocalSubtitleList()
        assertEquals(R.id.iconSubLocal, menu.selectedItemId)
        // Picking the row reloads the player, which is why READY is awaited again.
        list.performItemClick(list, 0, 0)
        player.waitUntilReady()
        assertEquals("1:local.srt", player.selectedSubtitleId())
        player.exoPlayer.pause()
        // The reload moved the position, so it is set back to 42 s before leaving, to be stored in
        // the play log.
        player.exoPlayer.seekTo(42_000)
        player.onBackPressedDispatcher.onBackPressed()
        assertTrue(player.isFinishing)
        // Runs the lifecycle through to destroy, so the play log is written before the next
        // activity reads it.
        first.pause().stop().destroy()

        // the same video starts where it was left, with the picked subtitle selected again
        val again = Robolectric.buildActivity(FlutterSurfaceView::class.java,
            Intent(app, FlutterSurfaceView::class.java).putExtra("videos", videoJson(file, "log-1"))).create().get()
        assertEquals(42_000L, again.lastPosition)
        assertEquals(srt.path, again.subtitleUrl)
        assertEquals(4, again.viewModel.resizeMode)
        again.waitUntilReady()
        assertEquals("1:local.srt", again.selectedSubtitleId())
        val other = start(videoJson(file, "log-2")).get()
        // A different uid has no log entry and starts in resize mode 0, which shows the log is
        // kept per uid.
        assertEquals(0, other.viewModel.resizeMode)
    }

    @Test
    fun lockAndSubtitleToggle() {
        val file = wav(20)
        val controller = start(videoJson(file, "lock-1"))
        val player = controller.get()
        player.binding.flutterLockIcon.performClick()
        assertTrue(player.locked)
        assertFalse(player.binding.playerView.useController)
        assertFalse(player.binding.flutterLayoutGesture.isClickable)

        // Three clicks go on, off and on, so subtitles are disabled when the activity is
        // destroyed.
        player.binding.flutterSubtitleOffIcon.performClick()
        assertTrue(player.subtitleDisabled)
        assertTrue(player.defaultTrackSelector.parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
        player.binding.flutterSubtitleOffIcon.performClick()
        assertFalse(player.defaultTrackSelector.parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
        player.binding.flutterSubtitleOffIcon.performClick()
        controller.pause().stop().destroy()
        // a destroy that does not come through exit still releases the player
        assertTrue(player.exoPlayer.isReleased)
        // A new activity for the same uid starts with subtitles disabled, taken from the saved
        // state.
        assertTrue(start(videoJson(file, "lock-1")).get().subtitleDisabled)
    }

    @Test
    fun horizontalSwipeSeeks() {
        val file = wav(90)
        val player = start(videoJson(file, "swipe-1")).get()
        player.waitUntilReady()
        // the silent clip plays fast under Robolectric: hold it at the start so the seek is measured from 0
        player.exoPlayer.pause()
        player.exoPlayer.seekTo(0)
        val layer = player.binding.flutterLayoutGesture
        val width = player.binding.root.measuredWidth.toFloat()
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            // The event is obtained with down time, event time, action, x, y 200 and meta state 0.
            val ev = MotionEvent.obtain(t, at, action, x, 200f, 0)
            layer.dispatchTouchEvent(ev)
            ev.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0f, t)
        // Moves in four 20 ms steps from 0 to half the width.
        for (step in 1..4) send(MotionEvent.ACTION_MOVE, width / 8 * step, t + step * 20L)
        assertEquals(View.VISIBLE, player.binding.flutterLayoutGestureView.visibility)
        send(MotionEvent.ACTION_UP, width / 2, t + 100)
        // half the width seeks by one minute
        assertEquals(60_000.0, player.exoPlayer.currentPosition.toDouble(), 1_500.0)
    }

    @Test
    fun pickedSubtitleFileThatCannotBeOpenedIsLeftOut() {
        // The file is never written, so the MediaStore row points at nothing.
        addSubtitleFile(File(app.cacheDir, "gone.srt"))
        val player = start(videoJson(wav(20), "gone-1")).get()
        val list = player.openLocalSubtitleList()
        list.performItemClick(list, 0, 0)
        assertEquals("Local subtitle fileDataSource null", ShadowToast.getTextOfLatestToast())
        // Only clip.srt from the JSON remains attached to the media item.
        assertEquals(listOf("clip.srt"), player.exoPlayer.currentMediaItem!!.localConfiguration!!.subtitleConfigurations.map { it.uri.lastPathSegment })
        assertFalse(player.isFinishing)
    }

    @Test
    fun missingVideosExtraFinishesWithTheErrorToast() {
        val controller = Robolectric.buildActivity(FlutterSurfaceView::class.java, Intent(app, FlutterSurfaceView::class.java)).create()
        assertTrue(controller.get().isFinishing)
        // The toast wraps the error text the activity builds when the "videos" extra is missing.
        assertEquals(app.getString(R.string.flutter_player_error, "Videos null #3"), ShadowToast.getTextOfLatestToast())
        controller.destroy()
    }
}
