/*
 * Runs a full-screen video player activity built on Media3 ExoPlayer. onCreate parses a JSON
 * "videos" extra, restores the settings saved for that video from the player_log SQLite table, and
 * builds the HTTP data source and the player. preparePlayer then assembles the MediaItem with its
 * subtitles and DRM. Gesture, click, menu and track-list handlers call back into the public
 * methods here, which update the overlay views, the track selector parameters and shared fields
 * such as pendingSeek, brightnessLevel and subtitleDisabled; savePlayLog writes those fields back
 * under the video uid. The lifecycle methods pair setup with teardown: onResume re-registers the
 * receivers and restarts the countdown ticker that onPause cancels, and onDestroy releases the
 * player and restores the stream volume saved at creation.
 */
package io.flutter.embedding.android

import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.database.DatabaseUtils
import android.database.SQLException
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.h0_2
import androidx.media3.ui.SubtitleView
import com.chd.videoplayer.R
import app.receiver.ReceiverDispatcher
import db.TrackBinding
import dd.ExitHelper
import audio.AudioUtils
import gesture.GestureHandler
import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import player.PlaybackViewModel
import playerui.PlayerMenuBinding
import io.flutter.app.FlutterApplication
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.renderer.SurfaceTextureWrapper
import io.flutter.plugin.common.Videos
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import display.ScreenHelper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DataSpec
import androidx.media3.common.Format
import androidx.media3.datasource.FileDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.DefaultTrackNameProvider
import com.google.common.collect.ImmutableList
import app.listeners.DispatchingCallback as ActivityCallback
import app.media.view.ControllerVisibilityHandler
import app.media.view.VisibilityLayoutListener as MenuLayoutListener
import app.media.view.ControlClickListener as PlayerClickListener
import app.media.view.SurfaceHolderRef as PlayerEventHandler
import app.media.view.PlaybackMonitor
import app.media.view.PlayerListener
import app.media.view.TrackListFragment
import app.media.view.VideoInfoFragment
import app.media.view.VisibilityAnimatorListener
import tc.PlayLogDatabase
import v4.InitHolder
import za.SystemUiHelper

class FlutterSurfaceView : AppCompatActivity() {

    lateinit var binding: PlayerMenuBinding
    lateinit var screen: ScreenHelper
    lateinit var exoPlayer: ExoPlayer
    lateinit var defaultTrackSelector: DefaultTrackSelector
    lateinit var videos: Videos
    lateinit var playLog: PlayLogDatabase
    lateinit var audioManager: AudioManager
    lateinit var audioUtils: AudioUtils
    /**
     * Holds the stored brightness and volume: onCreate and applyBrightness read them, and
     * setBrightness stores a new level when a brightness gesture ends.
     */
    lateinit var db: FlutterEngine
    lateinit var init: InitHolder
    lateinit var resourceHelper: DefaultTrackNameProvider

    val viewModel: PlaybackViewModel by viewModels()

    /**
     * Label and value rows for the info screen. buildMediaInfo clears and refills this list on
     * every call, then hands it to the view model.
     */
    val mediaInfo = ArrayList<SurfaceTextureWrapper>()
    /**
     * Scratch list of subtitle configurations gathered by preparePlayer. It is emptied once copied
     * into the MediaItem, so a repeat call starts fresh.
     */
    val mediaItemSubtitles = ArrayList<MediaItem.SubtitleConfiguration>()
    /**
     * selectTrack reads its videoGroups/videoFormats and textGroups/textFormats lists in pairs by
     * the same index, so each index must point to matching entries in both lists of a pair.
     */
    val trackCache = TrackBinding(10)
    /**
     * Battery and noisy-audio receiver. It is non-null only while registered, so
     * registerReceivers, onPause and onDestroy can each run more than once without registering or
     * unregistering it twice.
     */
    var receiver: ReceiverDispatcher? = null
    /**
     * Countdown ticker started by startMonitor. It is reset to null on pause so the next onResume
     * launches a new one.
     */
    var monitorJob: Job? = null
    val backCallback = h0_2(this, 4)


    /**
     * True when the video URL does not begin with "http"; preparePlayer then resolves the URL
     * through FileDataSource.
     */
    var isLocal = false
    var subtitleTitle: String = ""
    var subtitleUrl: String = ""
    /**
     * Stored inverted in the subtitle_has_disable column, where 0 means disabled. selectTrack(3,
     * -1) toggles it.
     */
    var subtitleDisabled: Boolean = false
    /**
     * Start position in ms passed to setMediaItem, restored from the play log. savePlayLog
     * overwrites it with the current position, or with 0 when the item ended.
     */
    var lastPosition: Long = 0L
    /**
     * Brightness chosen by the gesture. When the gesture ends it is copied into gestureBrightness
     * and, if not negative, saved through db.setBrightness.
     */
    var brightnessLevel: Float = 0F
    /**
     * Target position in ms of a seek gesture; 0 means no seek is pending. The seek runs only when
     * the gesture ends, and this then resets to 0.
     */
    var pendingSeek: Long = 0L
    /**
     * Maximum of STREAM_MUSIC, used as the divisor for the volume percent (current * 100 /
     * maxVolume).
     */
    var maxVolume: Int = 0
    var currentVolume: Int = 0
    /**
     * Volume found at creation, before the stored volume is applied; onDestroy puts it back.
     */
    var savedVolume: Int = 0
    /**
     * Measured height of the bottom duration bar, 0 until its first layout. It feeds the bottom
     * margins of the subtitles and the gesture area.
     */
    var bottomBarHeight: Int = 0
    /**
     * 0 means not yet measured, so updateDisplayCutout reads the cutout again on each call until
     * it gets a non-zero height.
     */
    var cutoutHeight: Int = 0
    var uiFlag: Boolean = false
    /**
     * When true, updateLock turns off clicks on the gesture layer and the player controller.
     */
    var locked: Boolean = false
    var gestureType: Int = 0
    var lastGestureTime: Long = 0L

    var videoFormat: Format? = null
    var subtitleFormat: Format? = null
    var selectedGroup: TrackSelectionOverride? = null

    /**
     * -1 stands for automatic brightness. onGestureChanged shows the auto overlay at the start of
     * a gesture only in that state.
     */
    var gestureBrightness: Float = -1.0F

    /** Width / height of the video, from the last video-size event. */
    var videoAspect: Float = 0F

    /** Duration of the media in whole minutes, set once its tracks are known. */
    var durationMinutes: Int = 0

    /** Epoch seconds of the last in-player ad request. */
    var lastAdTime: Long = 0L
    /**
     * Set once by startAdMonitor and never reset to null, so the PlaybackMonitor coroutine
     * launches at most once per activity; onDestroy cancels it.
     */
    var adMonitorJob: Job? = null

    /** Starts the in-player ad cycle (PlaybackMonitor) once. */
    fun startAdMonitor() {
        if (adMonitorJob == null) adMonitorJob = CoroutineScope(Dispatchers.Main).launch(block = PlaybackMonitor(this))
    }

    /**
     * Long toast, used on the error paths in onCreate and preparePlayer just before finish().
     */
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun countryDisplayName(code: String): String {
            return Locale("", code.uppercase(Locale.US)).displayName
        }

        @JvmStatic
        fun formatTime(ms: Long): String {
            if (ms <= ZERO) return "0"
            return try {
                DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(ms))
            } catch (_: Exception) {
                "0"
            }
        }

    }

    /**
     * Replaces whatever fragment is in the shared frame layout. commitAllowingStateLoss lets the
     * commit go through after state has been saved instead of throwing.
     */
    fun showMenuFragment() {
        val fragment = VideoInfoFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flutter_fragment_frameLayout, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Uses the same container as showMenuFragment, so each replaces the other. mode is set before
     * the commit, so the fragment already has it when attached.
     */
    fun showTrackList(mode: Int) {
        val fragment = TrackListFragment()
        fragment.mode = mode
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flutter_fragment_frameLayout, fragment)
            .commitAllowingStateLoss()
    }

    // type 2 = video tracks, type 3 = text tracks; index -1 toggles the subtitles
    fun selectTrack(type: Int, index: Int) {
        // Starts from the selector's current parameters, so settings not touched here are kept.
        val params = defaultTrackSelector.buildUponParameters()
        if (type == 2) {
            // An index outside the cached lists throws; the index must come from the same
            // trackCache.
            params.setOverrideForType((trackCache.videoGroups as List<*>)[index] as TrackSelectionOverride)
            videoFormat = (trackCache.videoFormats as List<*>)[index] as Format
            // When a text group was picked earlier, that group and the current disabled flag are
            // applied again along with the new video override.
            selectedGroup?.let { group ->
                if (subtitleDisabled) {
                    params.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                } else {
                    params.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                }
                params.setOverrideForType(group)
            }
        }
        else if (type == 3) {
            // -1 does not pick a track; it flips subtitleDisabled and passes the new value to
            // the text-track-disabled parameter.
            if (index == -1) {
                subtitleDisabled = when (subtitleDisabled) {
                    true -> {
                        params.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        false
                    }
                    false -> {
                        params.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                        true
                    }
                }
            } else {
                // Picking a real text track resets the caption style and re-enables text. It
                // stores the group so later video changes can reapply it, and clears the disabled
                // flag.
                clearSubtitleStyle()
                params.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                val group = (trackCache.textGroups as List<*>)[index] as TrackSelectionOverride
                selectedGroup = group
                params.setOverrideForType(group)
                subtitleFormat = (trackCache.textFormats as List<*>)[index] as Format
                subtitleDisabled = false
            }
            // Only subtitle changes are written to the play log; a video-track change is not saved
            // here.
            savePlayLog(false)
        }

        // Setting the parameters, resuming and refreshing the info rows happen for every type,
        // including values other than 2 and 3.
        defaultTrackSelector.setParameters(params)
        exoPlayer.playWhenReady = true
        buildMediaInfo()
    }

    /**
     * The first pause sits outside the try, so it runs even if the teardown below throws.
     * Teardown exceptions are swallowed, so finish() and ExitHelper.onExit always run.
     */
    fun exitPlayer() {
        exoPlayer.playWhenReady = false
        try {
            exoPlayer.playWhenReady = false
            savePlayLog(false)
            // stops playback and clears the current cues
            exoPlayer.stop()
            exoPlayer.release()
        } catch (_: Exception) {
        }
        finish()
        ExitHelper.onExit(this)
    }

    fun hideMenu() {
        // Does nothing unless the menu is currently visible.
        if (binding.flutterLayoutMenuOption.visibility == View.VISIBLE) {
            val menu = binding.flutterLayoutMenuOption
            val root = binding.root

            val ct = AutoTransition().apply {
                duration = 300L
                addTarget(menu)
            }
            // Must come before the visibility change, so that the 300 ms AutoTransition, limited
            // to the menu view, animates the switch to GONE.
            TransitionManager.beginDelayedTransition(root, ct)

            binding.flutterLayoutMenuOption.visibility = View.GONE

        }
    }

    fun adjustSubtitleMargin(raised: Boolean) {
        val subtitleView = binding.root.findViewById<SubtitleView>(R.id.exo_subtitles)
        val params = subtitleView.layoutParams as ConstraintLayout.LayoutParams
        // Lifts the subtitles above the bottom bar when raised: a 120 px bar gives a 145 px
        // margin. Before the bar's first layout, bottomBarHeight is 0 and the margin is 25; false
        // puts the subtitles back at 0.
        params.bottomMargin = if (raised) (bottomBarHeight + 25) else 0
        subtitleView.layoutParams = params
    }

    fun updateSubtitleIcon() {
        // True when any text track in the current tracks is selected, whatever subtitleDisabled
        // holds.
        val subtitlesOn = exoPlayer.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT)
        if (subtitlesOn) binding.flutterSubtitleOffIcon.setImageResource(R.drawable.flutter_subtitles_icon)
        else binding.flutterSubtitleOffIcon.setImageResource(R.drawable.flutter_subtitles_off_icon)
    }

    fun clearSubtitleStyle() {
        val subtitleView = binding.playerView.subtitleView
        // Installs one fixed caption style on the player's subtitle view, replacing any style set
        // before. Nothing happens when the view has no subtitle view.
        subtitleView?.setStyle(
            CaptionStyleCompat(
                -1,
                255,
                255,
                1,
                -16777216,
                null
            )
        )
    }

    fun startMonitor() {
        // The null guard keeps a second call from starting a parallel ticker.
        if (monitorJob == null) {
            monitorJob = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    // Shows remaining time as duration minus position; a zero or negative result
                    // shows "0" through formatTime. The job runs on the main dispatcher, so the
                    // text view is written on the UI thread.
                    binding.flutterTimeCountdown.text = formatTime(exoPlayer.duration - exoPlayer.currentPosition)
                    delay(1000L)
                }
            }
        }
    }

    // mode 0 = seek, 1 = brightness, 2 = volume
    fun showGestureOverlay(value: Int, mode: Int) {
        // value is in seconds for mode 0 and in percent for modes 1 and 2, matching the progress
        // max set in onGestureChanged.
        when (mode) {
            0 -> {
                val duration = exoPlayer.duration
                // pendingSeek 0 means no seek is in progress. The icon and label choose forward or
                // rewind by comparing the target with exoPlayer.currentPosition.
                if (pendingSeek > 0L) {
                    if (pendingSeek > exoPlayer.currentPosition) {
                        binding.flutterGestureIcon.setImageResource(R.drawable.flutter_fast_forward_icon)
                        binding.flutterGesturePercen.text = getString(
                            R.string.flutter_fast_forward,
                            formatTime(pendingSeek),
                            formatTime(duration)
                        )
                    } else {
                        binding.flutterGestureIcon.setImageResource(R.drawable.flutter_fast_rewind_icon)
                        binding.flutterGesturePercen.text = getString(
                            R.string.flutter_fast_rewind,
                            formatTime(pendingSeek),
                            formatTime(duration)
                        )
                    }
                    binding.flutterGestureProgress.progress = value
                    return
                }
                // With no pending seek, the label shows the current position with the forward
                // icon.
                binding.flutterGestureIcon.setImageResource(R.drawable.flutter_fast_forward_icon)
                binding.flutterGesturePercen.text = getString(
                    R.string.flutter_fast_forward,
                    formatTime(exoPlayer.currentPosition),
                    formatTime(duration)
                )
                binding.flutterGestureProgress.progress = value
            }

            1 -> {
                // A negative value marks automatic brightness and empties the progress bar.
                if (value < 0) {
                    binding.flutterGestureIcon.setImageResource(R.drawable.flutter_brightness_auto_icon)
                    binding.flutterGesturePercen.text = getString(R.string.flutter_brightness_auto)
                    binding.flutterGestureProgress.progress = ZERO
                    return
                }
                binding.flutterGestureIcon.setImageResource(R.drawable.flutter_brightness_level)
                // The drawable level follows the percent value, so the icon reflects the
                // brightness.
                binding.flutterGestureIcon.drawable.level = value
                binding.flutterGesturePercen.text = getString(R.string.flutter_brightness_percen, value)
                binding.flutterGestureProgress.progress = value
            }

            2 -> {
                // For example, volume 7 of a maximum of 15 arrives as 7 * 100 / 15 = 46 and is
                // shown with the volume-up icon. A value of 0 shows the muted icon and empties the
                // bar.
                if (value > 0) {
                    binding.flutterGestureIcon.setImageResource(R.drawable.flutter_volume_up_icon)
                    binding.flutterGesturePercen.text = getString(R.string.flutter_volume_percen, value)
                    binding.flutterGestureProgress.progress = value
                    return
                }
                binding.flutterGestureIcon.setImageResource(R.drawable.flutter_volume_off_icon)
                binding.flutterGesturePercen.text = getString(R.string.flutter_volume_off)
                binding.flutterGestureProgress.progress = ZERO
            }
        }
    }


    /**
     * start = true at the beginning of a gesture sets the progress scale and draws the first
     * overlay. start = false at the end commits the result and fades the overlay out. mode uses
     * the same 0/1/2 codes as showGestureOverlay.
     */
    fun onGestureChanged(mode: Int, start: Boolean) {
        if (start) {
            when (mode) {
                0 -> {
                    // The seek bar works in seconds. For example, 5400000 ms gives max 5400, and
                    // value is currentPosition / 1000 on the same scale.
                    binding.flutterGestureProgress.max = (exoPlayer.duration / 1000).toInt()
                    showGestureOverlay((exoPlayer.currentPosition / 1000).toInt(), mode)
                }

                1 -> {
                    binding.flutterGestureProgress.max = 100
                    // If a brightness was already chosen, nothing is drawn until the gesture
                    // reports a value.
                    if (gestureBrightness == -1F) showGestureOverlay(-1, mode)
                }

                2 -> {
                    binding.flutterGestureProgress.max = 100
                    // Read fresh each time, since the volume may have changed outside the player;
                    // a failed read counts as 0.
                    val current = try {
                        audioUtils.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    } catch (_: Exception) {
                        ZERO
                    }
                    currentVolume = current
                    showGestureOverlay(current * 100 / maxVolume, mode)
                }
            }
            binding.flutterLayoutGestureView.apply {
                visibility = View.VISIBLE
                alpha = 1f
            }
        } else {
            // A negative level is not saved, so automatic brightness is kept. gestureBrightness
            // takes the value either way.
            if (mode == 1 && brightnessLevel >= 0f)
                db.setBrightness(brightnessLevel)
            if (mode == 1) gestureBrightness = brightnessLevel
            // The seek is committed only on release, then playback resumes.
            if (mode == 0 && pendingSeek > 0) {
                exoPlayer.seekTo(pendingSeek)
                pendingSeek = 0L
                exoPlayer.playWhenReady = true
            }
            // Fades the overlay over 300 ms instead of hiding it at once; the listener receives
            // this activity and 1.
            binding.flutterLayoutGestureView.animate().alpha(0f).setDuration(300L)
                .setListener(VisibilityAnimatorListener(this, 1)).start()
        }
    }

    fun updateDisplayCutout() {
        if (cutoutHeight == 0) {
            // On Q and newer, reads the height of the left cutout bounding rect. A missing cutout
            // gives 0, and any exception also gives 0.
            cutoutHeight = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window.decorView.rootWindowInsets.displayCutout?.boundingRectLeft?.height() ?: 0 else 0
            } catch (_: Exception) { 0 }
        }
        // displayMode 0 keeps the window out of the cutout (NEVER), and 1 lets it extend into
        // cutouts on the short edges; other values change nothing. The attributes are written back
        // only when the mode differs.
        when (viewModel.displayMode) {
            0 -> {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // A null window returns from the whole method, not only from this branch.
                        val lp = window?.attributes ?: return
                        if (lp.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
                            window?.attributes = lp
                        }
                    }
                } catch (_: Exception) {}

            }

            1 -> {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val lp = window?.attributes ?: return
                        if (lp.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                            window?.attributes = lp
                        }
                    }
                } catch (_: Exception) {}
            }

        }
    }

    fun updateFullscreen() {
        // Hides the system bars, then applies the cutout mode and the resize mode. Runs on
        // creation, on resume and on every focus gain, so fullscreen is restored whenever the
        // window gets focus back.
        SystemUiHelper.hideSystemUi(this)
        updateDisplayCutout()
        applyResizeMode()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) updateFullscreen()
    }

    fun savePlayLog(itemEnd: Boolean) {
        // itemEnd = true stores 0, so the next open starts from the beginning.
        lastPosition = if (itemEnd) 0L else exoPlayer.currentPosition
        // The FlutterEngineCache instance serves only as a holder for the values to save.
        val log = FlutterEngineCache().apply {
            setSubtitleUrl(this@FlutterSurfaceView.subtitleUrl)
            setSubtitleTitle(this@FlutterSurfaceView.subtitleTitle)
            setSubtitleHasDisable(subtitleDisabled)
            setResizeMode(viewModel.resizeMode)
            setDisplayMode(viewModel.displayMode)
            setPlaybackSpeed(viewModel.playbackSpeed)
            setLastPosition(this@FlutterSurfaceView.lastPosition)
        }
        // Rows are keyed by uid. The query only checks whether a row exists, then either updates
        // it or inserts a new one.
        val uid = videos.uid
        // stored as 0 when the subtitles are disabled
        val subtitleEnabled = if (log.subtitleHasDisable) 0 else 1
        val db = this.playLog.readableDatabase
        val query = "SELECT subtitle_url FROM player_log WHERE uid = ? LIMIT 1"

        val cursor = db.rawQuery(query, arrayOf(uid))
        // use closes the cursor; a null cursor counts as no row.
        val check = cursor?.use { it.moveToFirst() } ?: false

        if (check) {
            // Epoch seconds either way: on older APIs the milliseconds are divided by 1000, for
            // example 12345 ms to 12 s.
            val timeNow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Date().toInstant().epochSecond
            } else {
                Date().time / 1000
            }
            val sql =
                "UPDATE player_log SET subtitle_url = ?, " +
                        "subtitle_title = ?, " +
                        " subtitle_has_disable = ?, " +
                        "resize_mode = ?, " +
                        "display_mode = ?, " +
                        "playback_speed = ?, " +
                        "last_position = ?, " +
                        "date = ? " +
                        "WHERE uid = ?"
            // Write errors are ignored, so saving never interrupts the caller.
            try {
                this.playLog.writableDatabase.execSQL(
                    sql,
                    arrayOf<Any>(
                        log.subtitleUrl,
                        log.subtitleTitle,
                        subtitleEnabled,
                        log.resizeMode,
                        log.displayMode,
                        log.playbackSpeed,
                        log.lastPosition,
                        timeNow,
                        uid
                    )
                )
            } catch (_: Exception) {

            }
        } else {
            try {
                val contentValues = ContentValues().apply {
                    put("uid", uid)
                    put("subtitle_url", log.subtitleUrl)
                    put("subtitle_title", log.subtitleTitle)
                    put("subtitle_has_disable", subtitleEnabled)
                    put("resize_mode", log.resizeMode)
                    put("display_mode", log.displayMode)
                    put("playback_speed", log.playbackSpeed)
                    put("last_position", log.lastPosition)
                    put(
                        "date",
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Date().toInstant().epochSecond
                        else Date().time / 1000
                    )
                }
                this.playLog.readableDatabase.insert("player_log", null, contentValues)

                // Counted after the insert. When the count is 100 or more, the single row with the
                // smallest date is deleted, so each insert removes at most one row.
                val count = try {
                    DatabaseUtils.queryNumEntries(this.playLog.readableDatabase, "player_log").toInt()
                } catch (_: SQLException) {
                    0
                }
                // keep at most 100 entries, dropping the oldest
                if (count > 99) {
                    this.playLog.writableDatabase
                        ?.execSQL("DELETE FROM player_log WHERE rowid IN (SELECT rowid FROM player_log ORDER BY date ASC LIMIT 1)")
                }

            } catch (_: SQLException) {

            }
        }
    }

    /**
     * Call after changing locked. The unlocked branch restores clicks and the controller but
     * leaves the menu as it is.
     */
    fun updateLock() {
        if (locked) {
            binding.flutterLayoutGesture.isClickable = false
            binding.playerView.useController = false
            hideMenu()
        } else {
            binding.flutterLayoutGesture.isClickable = true
            binding.playerView.useController = true
        }
    }


    /**
     * Builds the MediaItem from videos (URI, title, subtitles, DRM) and starts it at lastPosition.
     * If a local video file cannot be opened, the activity finishes and nothing is prepared.
     */
    fun preparePlayer() {
        var exoUri = Uri.parse(videos.url)

        // Any non-http URL is treated as a file. If FileDataSource rejects it, or its uri is
        // null, the activity ends with a toast.
        if (isLocal) {
            val fileDataSource = try {
                // Opening the file checks that it can be read, and its resulting uri replaces the
                // parsed one.
                FileDataSource().apply { open(DataSpec(exoUri)) }
            } catch (_: FileDataSource.FileDataSourceException) {
                null
            }
            if (fileDataSource == null) {
                showToast(getString(R.string.flutter_player_error, "fileDataSource null"))
                finish()
                return
            }
            exoUri = fileDataSource.uri ?: run {
                showToast(getString(R.string.flutter_player_error, "fileUri null"))
                finish()
                return
            }
        }

        val mediaMetadata = MediaMetadata.Builder().setTitle(videos.title).build()

        // Handles a restored subtitle path. Local paths are opened through FileDataSource like the
        // video, and http ones are used as they are; both are treated as SubRip, with
        // subtitleTitle as label and id.
        if (subtitleUrl.isNotEmpty()) {
            if (!subtitleUrl.startsWith("http")) {
                val subtitleUri = Uri.fromFile(File(subtitleUrl))
                if (subtitleUri != null) {
                    val fileDataSource = try {
                        FileDataSource().apply { open(DataSpec(subtitleUri)) }
                    } catch (_: FileDataSource.FileDataSourceException) {
                        null
                    }
                    // Each failure only shows a toast and sets playWhenReady; preparation
                    // continues.
                    if (fileDataSource == null) {
                        showToast("Local subtitle fileDataSource null")
                        exoPlayer.playWhenReady = true
                    }
                    // A subtitle that can't be opened is left out and the video plays without it.
                    val fileUri = fileDataSource?.uri
                    if (fileDataSource != null && fileUri == null) {
                        showToast("Local subtitle fileUri null")
                        exoPlayer.playWhenReady = true
                    }
                    if (fileUri != null) {
                        val subtitleBuilder = MediaItem.SubtitleConfiguration.Builder(fileUri)
                            .setMimeType("application/x-subrip").setLabel(subtitleTitle).setId(subtitleTitle)
                        mediaItemSubtitles.add(subtitleBuilder.build())
                    }
                }
            } else {
                val subtitleBuilder = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl))
                    .setLabel(subtitleTitle).setMimeType("application/x-subrip").setId(subtitleTitle)
                mediaItemSubtitles.add(subtitleBuilder.build())
            }
        }

        val mediaItemBuilder = MediaItem.Builder().setUri(exoUri).setMediaMetadata(mediaMetadata)

        // A non-null uuid turns on DRM for that scheme. The license URI and request headers are
        // added only when given.
        val uuid = videos.uuid
        if (uuid != null) {
            val drmBuilder = MediaItem.DrmConfiguration.Builder(uuid)
            val licenceUrl = videos.licenceUrl
            if (licenceUrl != null) {
                drmBuilder.setLicenseUri(Uri.parse(licenceUrl))
            }
            if (videos.drmHeaders.isNotEmpty()) {
                drmBuilder.setLicenseRequestHeaders(videos.drmHeaders)
            }
            mediaItemBuilder.setDrmConfiguration(drmBuilder.build())
        }

        // Extra subtitles from the videos payload come after the restored one, in list order.
        if (videos.listSubtitleURL.isNotEmpty()) {
            for (subtitle in videos.listSubtitleURL) {
                mediaItemSubtitles.add(subtitle.mediaItemSubtitleConfiguration)
            }
        }
        if (mediaItemSubtitles.isNotEmpty()) {
            // copyOf makes the MediaItem's own list, so clearing the scratch list afterwards does
            // not affect it.
            mediaItemBuilder.setSubtitleConfigurations(ImmutableList.copyOf(mediaItemSubtitles))
            mediaItemSubtitles.clear()
        }

        // Speed and resize mode come from the view model, filled from the play log in onCreate.
        // Any exception here prints the trace and finishes the activity.
        try {
            val speed = viewModel.playbackSpeed
            exoPlayer.setPlaybackSpeed(speed)
            applyResizeMode()
            exoPlayer.setMediaItem(mediaItemBuilder.build(), lastPosition)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    fun applyBrightness() {
        // A negative stored brightness leaves the window's own setting alone. Otherwise the value
        // goes into screenBrightness, which WindowManager reads on a 0 to 1 scale.
        val brightness = db.brightness
        if (brightness < 0f) return
        try {
            val lp = window?.attributes ?: return
            lp.screenBrightness = brightness
            window?.attributes = lp
        } catch (_: Exception) {
        }

    }

    fun buildMediaInfo() {
        // Rebuilt from scratch on each call, in a fixed order: title, url, video format fields,
        // then current subtitle.
        mediaInfo.clear()
        mediaInfo.add(SurfaceTextureWrapper().set("Title", videos.title))
        var url = videos.url
        // http(s) URLs are cut down to scheme and host followed by "/...", so paths and query
        // strings are not shown. Local paths are shown in full.
        if (url.startsWith("http")) {
            val uri = Uri.parse(url)
            url = buildString {
                append(uri.scheme)
                append("://")
                append(uri.host)
                append("/...")
            }
        }
        mediaInfo.add(SurfaceTextureWrapper().set("Url", url))

        videoFormat?.let {
            // -1 marks a value the format does not know, so that row is skipped. The frame rate is
            // truncated: 23.976 shows as "23/s".
            if (it.width != -1)
                mediaInfo.add(SurfaceTextureWrapper().set("Width", it.width.toString()))
            if (it.height != -1)
                mediaInfo.add(SurfaceTextureWrapper().set("Height", it.height.toString()))
            if (it.sampleMimeType != null)
                mediaInfo.add(SurfaceTextureWrapper().set("Video Type", it.sampleMimeType))
            if (it.codecs != null)
                mediaInfo.add(SurfaceTextureWrapper().set("Video Codec", it.codecs))
            if (it.frameRate > -1F)
                mediaInfo.add(SurfaceTextureWrapper().set("FrameRate", "${it.frameRate.toInt()}/s"))
        }
        subtitleFormat?.let {
            var subtitle = it.language
            // A two-letter language code goes through countryDisplayName, which reads it as a
            // region; other codes stay as they are. Null becomes "Unknown Subtitle", and "
            // (Disabled)" is appended when subtitles are off.
            if (!subtitle.isNullOrEmpty() && subtitle.length == 2)
                subtitle = countryDisplayName(subtitle)
            subtitle = subtitle ?: "Unknown Subtitle"
            if (subtitleDisabled) subtitle += " (Disabled)"
            mediaInfo.add(SurfaceTextureWrapper().set("Current Subtitle", subtitle))
        }
        // Hands over the list object itself, so a later call clears and refills the same list the
        // view model holds.
        viewModel.mediaInfo = mediaInfo
        updateSubtitleIcon()
    }

    fun applyResizeMode() {
        binding.playerView.resizeMode = viewModel.resizeMode
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // backCallback is registered first and tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)

        binding = PlayerMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init = InitHolder(this, application as FlutterApplication)

        // finish() does not stop onCreate, so the first two failures only show a toast. The third
        // check covers both and returns before videos is used, so a failed parse shows two toasts.
        var videoParse: Videos? = null
        val videosString = intent?.getStringExtra("videos")
        if (videosString != null) {
            videoParse = init.gson.fromJson(videosString, Videos::class.java)
            if (videoParse == null) {
                showToast(getString(R.string.flutter_player_error, "Videos null #1"))
                finish()
            }
        }
        else {
            showToast(getString(R.string.flutter_player_error, "Videos null #2"))
            finish()
        }
        if (videoParse != null) {
            videos = videoParse
        } else {
            showToast(getString(R.string.flutter_player_error, "Videos null #3"))
            finish()
            return
        }

        isLocal = !videos.url.startsWith("http")

        init = InitHolder(this, application as FlutterApplication)
        viewModel.init = init
        db = FlutterEngine(this)

        playLog = PlayLogDatabase(this)
        val query = "SELECT * FROM player_log WHERE uid = ?"

        val database = playLog.readableDatabase

        // Restores the saved settings for this uid from the first matching row; a
        // subtitle_has_disable of 0 reads back as disabled.
        val cursor = database.rawQuery(query, arrayOf(videos.uid))
        val log = cursor?.use {

            if (it.moveToFirst()) {
                FlutterEngineCache().apply {
                    setSubtitleUrl(it.getString(it.getColumnIndex("subtitle_url")))
                    setSubtitleTitle(it.getString(it.getColumnIndex("subtitle_title")))
                    setSubtitleHasDisable(it.getInt(it.getColumnIndex("subtitle_has_disable")) == 0)
                    setResizeMode(it.getInt(it.getColumnIndex("resize_mode")))
                    setDisplayMode(it.getInt(it.getColumnIndex("display_mode")))
                    setPlaybackSpeed(it.getFloat(it.getColumnIndex("playback_speed")))
                    setLastPosition(it.getLong(it.getColumnIndex("last_position")))
                }
            } else {
                null
            }

        }

        if (log != null) {
            subtitleUrl = log.subtitleUrl
            subtitleTitle = log.subtitleTitle
            // A saved local subtitle whose file no longer exists is dropped, so preparePlayer does
            // not try to open it.
            if (subtitleUrl.isNotEmpty() && !subtitleUrl.startsWith("http") && !File(subtitleUrl).exists()) {
                subtitleUrl = ""; subtitleTitle = ""
            }
            subtitleDisabled = log.subtitleHasDisable
            viewModel.resizeMode = log.resizeMode
            viewModel.displayMode = log.displayMode
            viewModel.playbackSpeed = log.playbackSpeed
            lastPosition = log.lastPosition
        }

        screen = ScreenHelper(9)
        // screen.setup waits for the first layout, when the root has its size.
        binding.root.doOnLayout { screen.setup(this) }
        updateFullscreen()

        registerReceivers()

        resourceHelper = DefaultTrackNameProvider(resources)

        defaultTrackSelector = DefaultTrackSelector(this, androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.Factory())

        // player builder: load control, track selector and media source factory
        val builder = ExoPlayer.Builder(this)
            .setLoadControl(androidx.media3.exoplayer.DefaultLoadControl()).setTrackSelector(defaultTrackSelector)

        // Cross-protocol redirects let http and https redirect to each other.
        val httpFactory = androidx.media3.datasource.DefaultHttpDataSource.Factory()
        httpFactory.setAllowCrossProtocolRedirects(true)
        if (videos.headers.isNotEmpty()) {
            // A User-Agent entry is moved from the header map into videos.userAgent, unless one is
            // already set, and removed from the headers in both cases. This changes the videos
            // object itself.
            val headerUserAgent = videos.headers["User-Agent"]
            if (headerUserAgent != null) {
                if (videos.userAgent == null) {
                    videos.userAgent = headerUserAgent
                }
                videos.headers.remove("User-Agent")
            }
            val headers = videos.headers
            httpFactory.setDefaultRequestProperties(headers)
        }
        // Fallback order: the explicit agent, then the WebView default agent, then the http.agent
        // system property, then a fixed string.
        val userAgent = videos.userAgent
        if (userAgent != null) {
            httpFactory.setUserAgent(userAgent)
        } else {
            httpFactory.setUserAgent(try {
                WebSettings.getDefaultUserAgent(this)
            } catch (_: Exception) {
                null
            } ?: try {
                System.getProperty("http.agent")
                    ?: "Dalvik/2.1.0 (Linux; U; Android 9; SM-G965N Build/QP1A.190711.020)"
            } catch (_: Exception) {
                "Dalvik/2.1.0 (Linux; U; Android 9; SM-G965N Build/QP1A.190711.020)"
            })
        }

        val dataSourceFactory = androidx.media3.datasource.DefaultDataSource.Factory(this, httpFactory)
        val mediaSourceFactory = androidx.media3.exoplayer.source.DefaultMediaSourceFactory(dataSourceFactory, androidx.media3.extractor.DefaultExtractorsFactory())
        // The media source factory wraps the HTTP factory, so the headers and the agent apply to
        // every network load of this player.
        exoPlayer = builder.setMediaSourceFactory(mediaSourceFactory).build()
        exoPlayer.addListener(PlayerListener(this))

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // movie/media audio attributes with audio focus handling
            val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build()
            // true lets the player request audio focus itself and react when focus is lost.
            exoPlayer.setAudioAttributes(audioAttributes, true)
        }

        audioUtils = AudioUtils(this, audioManager)
        maxVolume = audioUtils.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // The current volume is saved before the stored one is applied, so onDestroy can restore
        // it. Flag 0 shows no system volume UI.
        savedVolume = try {
            audioUtils.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (_: Exception) {
            ZERO
        }
        val flutterVolume = db.volume
        try {
            audioUtils.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, flutterVolume, 0)
        } catch (_: Exception) {
        }

        audioUtils.listener = PlayerEventHandler(this)
        audioUtils.receiver = ReceiverDispatcher(audioUtils, 18)
        val volumeFilter = IntentFilter()
        volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        // Registered on audioUtils.context, and unregistered in onDestroy through the same
        // reference.
        audioUtils.context.registerReceiver(audioUtils.receiver, volumeFilter)

        val contentView = binding.root
        val controlView = contentView.findViewById<ConstraintLayout>(R.id.flutter_layout_duration_bottom)
        // Once the bottom bar has its size, the gesture area's bottom margin becomes that height
        // plus 100, keeping the gesture area clear of the bar.
        controlView?.doOnLayout { view ->
            bottomBarHeight = view.height
            val gestureLp = binding.flutterLayoutGesture.layoutParams as ConstraintLayout.LayoutParams
            gestureLp.bottomMargin = bottomBarHeight + 100
            binding.flutterLayoutGesture.layoutParams = gestureLp
        }

        // All five controls share one listener class, told apart by the index passed in.
        binding.flutterLockIcon.setOnClickListener(PlayerClickListener(this, 0))
        binding.flutterSubtitleOffIcon.setOnClickListener(PlayerClickListener(this, 1))
        binding.flutterBackIcon.setOnClickListener(PlayerClickListener(this, 2))
        binding.flutterSettingIcon.setOnClickListener(PlayerClickListener(this, 3))
        binding.flutterIconCloseCardMenu.setOnClickListener(PlayerClickListener(this, 4))

        binding.playerView.setControllerVisibilityListener(ControllerVisibilityHandler(this))

        binding.flutterLayoutMenuOption.viewTreeObserver.addOnGlobalLayoutListener(MenuLayoutListener(this))

        // gestures
        GestureHandler(
            this,
            screen,
            binding.flutterLayoutGesture,
            ActivityCallback(this, 1)
        )
        // Brightness is applied once the views are wired up, and again on every onResume.
        applyBrightness()
        binding.flutterNavigationMenu.setOnItemSelectedListener(r1.u_2(this, 9))

        binding.flutterTitle.text = videos.title
        viewModel.listener = PlayerEventHandler(this)
        val playerView = binding.playerView
        playerView.requestFocus()
        playerView.player = exoPlayer
        // preparePlayer runs last, after the player view already holds the player.
        preparePlayer()
    }

    fun registerReceivers() {
        // Registers only when not already registered. onPause unregisters and clears the field, so
        // onResume can register again.
        if (receiver == null) {
            receiver = ReceiverDispatcher(ActivityCallback(this, 1))
            // Exported so that system broadcasts such as battery changes and noisy-audio events
            // reach the receiver.
            androidx.core.content.ContextCompat.registerReceiver(
                this@FlutterSurfaceView, receiver, IntentFilter().apply {
                    addAction("android.intent.action.BATTERY_CHANGED")
                    addAction("android.media.AUDIO_BECOMING_NOISY")
                }, androidx.core.content.ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The battery and noisy-audio receiver may already be gone after onPause; the null check
        // covers that case.
        receiver?.let {
            unregisterReceiver(it)
            receiver = null
        }
        monitorJob?.cancel()
        monitorJob = null
        adMonitorJob?.cancel()
        // The player is released here too, for a destroy that did not come through exitPlayer.
        if (::exoPlayer.isInitialized) exoPlayer.release()
        try {
            // If onCreate ended before audioUtils was set, reading it throws and the catch absorbs
            // the exception.
            audioUtils.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
        } catch (_: Exception) {}
        // onCreate ends early, before the volume receiver, when the videos extra is missing.
        if (!::audioUtils.isInitialized) return
        val audio = audioUtils
        audio.context.unregisterReceiver(audio.receiver)
        audio.receiver = null

    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: the receivers are unregistered, the ticker is cancelled and playback
        // is paused.
        receiver?.let {
            unregisterReceiver(it)
            receiver = null
        }
        monitorJob?.cancel()
        monitorJob = null
        exoPlayer.playWhenReady = false
    }

    /**
     * Re-registers the receivers, reapplies fullscreen and brightness, restarts the ticker and
     * hides the menu before playback resumes.
     */
    override fun onResume() {
        super.onResume()
        registerReceivers()
        updateFullscreen()
        startMonitor()
        hideMenu()
        applyBrightness()
        exoPlayer.playWhenReady = true
    }

}
