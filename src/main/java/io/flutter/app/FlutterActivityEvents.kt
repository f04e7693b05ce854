/*
 * Casts one video, described by a JSON "videos" intent extra, to a Cast receiver, and shows its
 * poster, a gesture overlay for seeking and volume, and a sliding panel listing local subtitle
 * files. onCreate binds the views by hand into ToggleCheckedListener, parses the extra with Gson,
 * loads the poster through Glide, wires the click listeners and starts loading the list. onResume
 * calls initPlayer only when needsInit is set; initPlayer takes the CastContext from the
 * application's plugin registry and registers a cast state listener and a remote media client
 * callback. onPause and onDestroy drop every cast reference and unregister the server broadcast
 * receiver, so each resume has to rebuild them. loadMedia turns the shared state (videos,
 * lastPosition, the subtitle list) into a MediaLoadRequestData for the remote client; the gesture
 * and subtitle paths feed it through pendingSeekMs, pendingSubtitle and lastPosition.
 */
package io.flutter.app

import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.database.DatabaseUtils
import android.database.SQLException
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.format.DateUtils
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import app.listeners.HideOnAnimationEndListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.h0_2
import androidx.mediarouter.app.MediaRouteButton
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.callbacks.CastStateCallback
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.TextTrackStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chd.videoplayer.R
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.internal.ads.sf1
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import androidx.core.content.ContextCompat
import app.cast.CastHistoryDatabase
import app.cast.StreamUrlDatabase
import databinding.ToggleCheckedListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.listeners.castControlsSetup
import app.listeners.DispatchingCallback
import app.listeners.EventsClickListener
import app.listeners.ItemClickListener
import app.listeners.MediaLoadCallback
import app.listeners.AspectRatioRequestListener
import gesture.GestureHandler
import com.google.android.gms.common.images.WebImage
import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.common.Media
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.Videos
import io.flutter.plugin.editing.CastCustomData
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import display.ScreenHelper
import session.SessionListenerHolder
import v4.InitHolder
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.Transition
import app.receiver.ReceiverDispatcher
import viewbinding.ViewBinder
import com.google.gson.JsonSyntaxException

class FlutterActivityEvents : AppCompatActivity() {

    companion object {
        const val STATE_IDLE = 0

        @JvmStatic
        fun isPlayerReady(activity: FlutterActivityEvents): Boolean {
            val connection = activity.castContext
            return connection != null && connection.castState == CastState.CONNECTED
        }

        @JvmStatic
        fun showLocalSubLayout(activity: FlutterActivityEvents) {
            val binding = activity.binding
            if (binding.flutterLayoutLocalSub.visibility == View.GONE) {
                val layoutLocalSub = binding.flutterLayoutLocalSub
                val layoutGes = binding.root
                val transition: Transition = AutoTransition()
                transition.setDuration(300L)
                transition.addTarget(layoutLocalSub)
                TransitionManager.beginDelayedTransition(layoutGes, transition)
                binding.flutterLayoutLocalSub.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Read from the "resume" intent extra in onCreate and false when the extra is absent.
     */
    var resumeOnStart: Boolean = false
    var castEnabled: Boolean = false
    var castHistory: CastHistoryDatabase? = null
    lateinit var streamDB: StreamUrlDatabase
    lateinit var arrAdapter: BaseAdapter
    lateinit var screen: ScreenHelper
    lateinit var binding: ToggleCheckedListener
    lateinit var init: InitHolder
    lateinit var videos: Videos
    var castContext: CastContext? = null
    var castCallback: CastStateCallback? = null
    var remoteMediaClient: RemoteMediaClient? = null
    var castDevice: CastDevice? = null
    var sessionListener: SessionListenerHolder? = null
    /**
     * Gates the call to initPlayer in onResume; nothing shown here sets it.
     */
    var needsInit: Boolean = false
    /**
     * Route volume captured by initPlayer, or 0 when the registry has no media router or no
     * selected route.
     */
    var currentVolume: Int = 0
    /**
     * Seek target in milliseconds. A value above 0 picks the forward or rewind look in
     * updateOverlayProgress, and it is applied and reset to 0 when the seek overlay is hidden.
     */
    var pendingSeekMs: Long = 0L
    var sortType: Int = 0
    var serverReceiver: ReceiverDispatcher? = null
    /**
     * Start offset in milliseconds for loadMedia. addSubtitleTrack captures it before reloading,
     * so playback resumes where it was.
     */
    var lastPosition: Long = 0L
    var subtitleUrl: String? = null
    /**
     * Subtitle waiting to be attached. addSubtitleTrack consumes it and clears it, and does
     * nothing while it is null.
     */
    var pendingSubtitle: Media? = null

    /**
     * Denominator for turning a route volume into a percentage in the volume overlay.
     */
    val maxVolume = 20
    /**
     * Passed with sortType to the list loader in refreshStreamList.
     */
    var sortOrder: String = "DESC"
    /**
     * Backing list of the ArrayAdapter built in onCreate, so clearing it plus notifyDataSetChanged
     * empties the visible list.
     */
    val items = ArrayList<Any>()
    var filteredItems: MutableList<Any> = mutableListOf()
    var searchQuery: String = ""
    val backCallback = h0_2(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner lets the dispatcher remove the
        // callback by itself when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        // Inflated with no parent; the root is cast to ConstraintLayout below, so the layout's
        // root must be one.
        val rootView = layoutInflater.inflate(R.layout.flutter_activity_events, null, false)

        // The result is discarded, but the lookup still throws if the view is missing, so the
        // layout must contain every id looked up here.
        findViewById<AppBarLayout>(rootView, R.id.flutter_appbar_layout)
        val batteryOptimizeMsg: MaterialTextView = findViewById(rootView, R.id.flutter_battery_optimize_msg)
        val infoEmpty: ConstraintLayout = findViewById(rootView, R.id.flutter_constraint_layout_info_empty)
        val durationView: MaterialTextView = findViewById(rootView, R.id.flutter_duration)
        val gestureIcon: ShapeableImageView = findViewById(rootView, R.id.flutter_gesture_icon)
        val gesturePercen: MaterialTextView = findViewById(rootView, R.id.flutter_gesture_percen)
        val gestureProgress: LinearProgressIndicator = findViewById(rootView, R.id.flutter_gesture_progress)
        val iconCloseLocalSub: ShapeableImageView = findViewById(rootView, R.id.flutter_icon_close_local_sub)
        findViewById<ShapeableImageView>(rootView, R.id.flutter_icon_info)
        val iconPlayPause: ShapeableImageView = findViewById(rootView, R.id.flutter_icon_play_pause)
        val iconReloadLocalSub: ShapeableImageView = findViewById(rootView, R.id.flutter_icon_reload_local_sub)
        val iconSortLocalSub: ShapeableImageView = findViewById(rootView, R.id.flutter_icon_sort_local_sub)
        val iconSubEmbed: AppCompatImageView = findViewById(rootView, R.id.flutter_icon_sub_embed)
        val iconSubLocal: AppCompatImageView = findViewById(rootView, R.id.flutter_icon_sub_local)
        findViewById<ConstraintLayout>(rootView, R.id.flutter_layout_bottom)
        val layoutGesture: ConstraintLayout = findViewById(rootView, R.id.flutter_layout_gesture)
        val layoutGestureView: ConstraintLayout = findViewById(rootView, R.id.flutter_layout_gesture_view)
        val layoutLocalSub: ConstraintLayout = findViewById(rootView, R.id.flutter_layout_local_sub)
        findViewById<ConstraintLayout>(rootView, R.id.flutter_layout_local_sub_icons)
        findViewById<ConstraintLayout>(rootView, R.id.flutter_layout_top)
        val listViewLocalSub: ListView = findViewById(rootView, R.id.flutter_list_view_local_sub)
        val loading: CircularProgressIndicator = findViewById(rootView, R.id.flutter_loading)
        findViewById<MaterialTextView>(rootView, R.id.flutter_local_sub_info)
        val mediaInfoView: MaterialTextView = findViewById(rootView, R.id.flutter_media_info)
        val mediaRouteBtn: MediaRouteButton = findViewById(rootView, R.id.flutter_media_route_btn)
        val positionView: MaterialTextView = findViewById(rootView, R.id.flutter_position)
        val posterView: ShapeableImageView = findViewById(rootView, R.id.flutter_poster)
        val progress: AppCompatSeekBar = findViewById(rootView, R.id.flutter_progress)
        findViewById<MaterialTextView>(rootView, R.id.flutter_text_info)
        val titleView: MaterialTextView = findViewById(rootView, R.id.flutter_title)
        val toolbar: MaterialToolbar = findViewById(rootView, R.id.flutter_toolbar)

        // Arguments are positional and must follow the constructor's parameter order exactly;
        // swapping two views of the same type would compile and bind the wrong view.
        binding = ToggleCheckedListener(
            rootView as ConstraintLayout,
            batteryOptimizeMsg,
            infoEmpty,
            durationView,
            gestureIcon,
            gesturePercen,
            gestureProgress,
            iconCloseLocalSub,
            iconPlayPause,
            iconReloadLocalSub,
            iconSortLocalSub,
            iconSubEmbed,
            iconSubLocal,
            layoutGesture,
            layoutGestureView,
            layoutLocalSub,
            listViewLocalSub,
            loading,
            mediaInfoView,
            mediaRouteBtn,
            positionView,
            posterView,
            progress,
            titleView,
            toolbar
        )

        setContentView(binding.root)
        setSupportActionBar(binding.flutterToolbar)

        // Throws ClassCastException if the application is not a FlutterApplication; every later
        // cast of init.application relies on the same thing.
        val app = application as FlutterApplication
        init = InitHolder(this, app)

        var parsedVideos: Videos? = null
        val data = intent?.getStringExtra("videos")
        if (data != null) {
            // Malformed JSON is caught as JsonSyntaxException and handled the same way as a null
            // result.
            parsedVideos = try { init.gson.fromJson(data, Videos::class.java) } catch (e: JsonSyntaxException) { null }
            if (parsedVideos == null) {
                showToast(getString(R.string.flutter_player_error, "Videos null #1"))
                finish()
            }
        } else {
            showToast(getString(R.string.flutter_player_error, "Videos null #2"))
            finish()
        }
        // The #1 and #2 branches do not return, so a missing or unparseable extra also reaches the
        // #3 branch. Its return is what keeps the rest of onCreate from reading the uninitialised
        // lateinit videos.
        val loadedVideos = parsedVideos
        if (loadedVideos != null) {
            videos = loadedVideos
        } else {
            showToast(getString(R.string.flutter_player_error, "Videos null #3"))
            finish()
            return
        }

        resumeOnStart = intent.getBooleanExtra("resume", false)

        screen = ScreenHelper(9)
        // setup runs only once the root has been laid out, so ScreenHelper sees real view sizes
        // rather than zeros.
        binding.root.doOnLayout {
            screen.setup(this)
        }

        streamDB = StreamUrlDatabase(this)
        castHistory = CastHistoryDatabase(this)

        val defaultColor = videos.color
        val posterPlaceholder = ColorDrawable(defaultColor)

        val fileOrWebURL: Any = if (videos.poster.startsWith("http")) videos.poster else Uri.fromFile(File(videos.poster))

        val requestManager: RequestManager = Glide.with(this)
        // The solid colour drawable serves as both placeholder and error image, so a failed load
        // looks the same as a pending one.
        requestManager.asDrawable()
            .load(fileOrWebURL)
            .listener(AspectRatioRequestListener(this, 0))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(posterPlaceholder)
            .error(posterPlaceholder)
            .into(binding.flutterPoster)

        val gestureCallback = DispatchingCallback(this, 0)
        GestureHandler(this, screen, binding.flutterLayoutGesture, gestureCallback)

        binding.flutterIconSubLocal.setOnClickListener(EventsClickListener(this, 0))

        updateBatteryWarning()

        val activity = init.activity
        // Built over the items list itself, which is why refreshStreamList can clear items and
        // notify instead of creating a new adapter.
        val adapter = ArrayAdapter(activity, R.layout.flutter_simple_list_item_1, items)

        binding.flutterListViewLocalSub.adapter = adapter
        binding.flutterListViewLocalSub.setOnItemClickListener(ItemClickListener(this, 0))
        // Must be assigned before refreshStreamList runs two steps later, because that method
        // reads this lateinit field.
        arrAdapter = binding.flutterListViewLocalSub.adapter as BaseAdapter

        binding.flutterIconSortLocalSub.setOnClickListener(EventsClickListener(this, 1))

        refreshStreamList()

        binding.flutterIconCloseLocalSub.setOnClickListener(EventsClickListener(this, 2))
        binding.flutterIconReloadLocalSub.setOnClickListener(EventsClickListener(this, 3))

        // Guarded inside, so the second call from onResume after onCreate does not register twice.
        registerServerReceiver()

        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { castControlsSetup(this@FlutterActivityEvents) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewById(rootView: View, id: Int): T {
        return ViewBinder.findChildViewById(id, rootView) as T? ?: throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(id)}"
        )
    }

    /**
     * Unregisters the media callback only when both the listener and the client exist, then clears
     * every cast field regardless. The next initPlayer call therefore starts from nothing.
     * checkMainThread throws IllegalStateException when called off the main thread.
     */
    fun releasePlayer() {
        castCallback?.let { castContext?.removeCastStateListener(it) }
        sessionListener?.let { listener ->
            remoteMediaClient?.let { client ->
                Preconditions.checkMainThread("Must be called from the main thread.")
                client.unregisterCallback(listener)
            }
        }
        sessionListener = null
        castContext = null
        castCallback = null
        castDevice = null
        remoteMediaClient = null
    }

    fun releaseAndFinish() {
        releasePlayer()
        finish()
    }

    /**
     * The receiver is unregistered only if still set; onPause normally has already done it and
     * nulled the field, and unregistering twice would throw IllegalArgumentException.
     */
    override fun onDestroy() {
        super.onDestroy()
        serverReceiver?.let {
            unregisterReceiver(it)
            serverReceiver = null
        }
        releasePlayer()
        hideLocalSubLayout()
    }

    /**
     * Every pause drops the cast state and the receiver, so onResume and initPlayer have to
     * restore them.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
        hideLocalSubLayout()
        serverReceiver?.let {
            unregisterReceiver(it)
            serverReceiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsInit) initPlayer()
        hideLocalSubLayout()
        registerServerReceiver()
        updateBatteryWarning()
    }

    /**
     * The first block runs only when castContext is null. It fetches the context and finishes the
     * activity if the registry or the context is missing, or if the context is not CONNECTED. The
     * second block then runs whenever a context is present. The null checks on castCallback and
     * inside ensureRemoteClient keep the state listener and the media callback from being added
     * twice.
     */
    fun initPlayer() {
        var volume = 0
        if (castContext == null) {
            val connection = (init.application as FlutterApplication).getPluginRegistry()?.getCastContext()

            castContext = connection

            if (connection == null) {
                releaseAndFinish()
                return
            }

            // The receiver application id is set only when the video has a non-empty licence URL.
            if (!videos.licenceUrl.isNullOrEmpty()) castContext?.setReceiverApplicationId("YOUR_CAST_APP_ID")

            val session = castContext
            // A session that exists but is not connected also closes the screen.
            if (session != null && session.castState != CastState.CONNECTED) {
                releaseAndFinish()
                return
            }

            CastButtonFactory.setUpMediaRouteButton(this, binding.flutterMediaRouteBtn)

            if (castCallback == null) {
                val callback = CastStateCallback(this, 8)
                castCallback = callback
                castContext?.addCastStateListener(callback)
            }

            ensureRemoteClient()
        }

        if (castContext != null) {
            CastButtonFactory.setUpMediaRouteButton(this, binding.flutterMediaRouteBtn)

            if (castCallback == null) {
                val callback = CastStateCallback(this, 8)
                castCallback = callback
                castContext?.addCastStateListener(callback)
            }

            ensureRemoteClient()
            updateCastDevice()
            updateTitle()

            // When the registry is null, currentVolume keeps its previous value; otherwise it
            // becomes the selected route's volume or 0.
            val helper = (init.application as FlutterApplication).getPluginRegistry()
            if (helper != null) {
                if (helper.mediaRouter != null) {
                    val route = helper.mediaRouter?.selectedRoute
                    if (route != null) volume = route.volume
                }
                currentVolume = volume
            }
        }
    }

    /**
     * On API 23 and above the message shows while the app is not exempt from battery
     * optimisations; below 23 it is always hidden. It is also called from onResume, so coming back
     * from system settings refreshes it.
     */
    fun updateBatteryWarning() {
        val needsWarning = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isIgnoringBatteryOptimizations(packageName).not()
        } else {
            false
        }
        binding.flutterBatteryOptimizeMsg.visibility = if (needsWarning) View.VISIBLE else View.GONE
    }

    /**
     * Mirror of showLocalSubLayout: only a VISIBLE panel is animated away.
     */
    fun hideLocalSubLayout() {
        if (binding.flutterLayoutLocalSub.visibility == View.VISIBLE) {
            val layoutLocalSub = binding.flutterLayoutLocalSub
            val layoutGes = binding.root
            val transition: Transition = AutoTransition()
            transition.setDuration(300L)
            transition.addTarget(layoutLocalSub)
            TransitionManager.beginDelayedTransition(layoutGes, transition)
            binding.flutterLayoutLocalSub.visibility = View.GONE
        }
    }

    /**
     * Action 0 is seeking and action 2 is volume; for any other action only the overlay's
     * visibility changes. Showing a seek sets the bar in seconds: a 5,400,000 ms duration gives
     * max 5400 and a 90,000 ms position gives progress 90.
     */
    fun setGestureOverlayVisible(action: Int, show: Boolean) {
        if (show) {
            when (action) {
                0 -> if (isRemoteActive()) {
                    remoteMediaClient?.let { client ->
                        val duration = client.streamDuration / 1000
                        binding.flutterGestureProgress.max = duration.toInt()
                        updateOverlayProgress((client.approximateStreamPosition / 1000).toInt(), 0)
                    }
                }
                2 -> {
                    binding.flutterGestureProgress.max = 100
                    // The !! throws if the plugin registry is null at this point.
                    val helper = (init.application as FlutterApplication).getPluginRegistry()!!
                    val currentVol = if (helper.mediaRouter != null) {
                        helper.mediaRouter?.selectedRoute?.volume ?: 0
                    } else {
                        0
                    }
                    // The route volume is scaled against maxVolume, which is 20. A route volume of
                    // 10 shows as 10 * 100 / 20 = 50.
                    updateOverlayProgress(currentVol * 100 / maxVolume, 2)
                }
            }
            // Alpha is reset to 1 because the hide path fades it to 0; without this a reshown
            // overlay would stay transparent.
            binding.flutterLayoutGestureView.apply {
                visibility = View.VISIBLE
                alpha = 1f
            }
        } else {
            // On release of a seek gesture the stored target is applied once, playback restarts,
            // and pendingSeekMs returns to 0 so the next hide does not seek again.
            if (action == 0 && pendingSeekMs > 0L && isRemoteActive()) {
                remoteMediaClient?.let { client ->
                    val position = pendingSeekMs
                    val seekOptions = MediaSeekOptions.Builder().setPosition(position).build()
                    client.seek(seekOptions)
                    pendingSeekMs = 0L
                    client.play()
                }
            }
            // Fades out over 300 ms, and the listener runs when the animation ends.
            binding.flutterLayoutGestureView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(HideOnAnimationEndListener(this))
                .start()
        }
    }

    /**
     * Buffering, idle or missing clients count as inactive, so seek gestures have no effect until
     * the receiver is playing or paused.
     */
    fun isRemoteActive(): Boolean {
        val client = remoteMediaClient
        return client != null && (client.isPlaying() || client.isPaused())
    }

    /**
     * For seeking, the direction comes from comparing pendingSeekMs with the receiver's
     * approximate position. Times are formatted from whole seconds: 125,000 ms gives "02:05" and
     * 3,600,000 ms gives "1:00:00". A zero or failed value shows "0". For volume, position is the
     * percentage; 0 or less shows the muted icon and empties the bar.
     */
    fun updateOverlayProgress(position: Int, action: Int) {
        when (action) {
            0 -> if (isRemoteActive()) {
                remoteMediaClient?.let { client ->
                    val duration = client.streamDuration
                    if (pendingSeekMs > 0L) {
                        val isForward = pendingSeekMs > client.approximateStreamPosition
                        val iconRes = if (isForward) R.drawable.flutter_fast_forward_icon else R.drawable.flutter_fast_rewind_icon
                        binding.flutterGestureIcon.setImageResource(iconRes)
                        val targetStr = if (pendingSeekMs > 0L) {
                            try {
                                DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(pendingSeekMs))
                            } catch (e: Exception) {
                                "0"
                            }
                        } else {
                            "0"
                        }
                        val durStr = if (duration > 0L) {
                            try {
                                DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(duration))
                            } catch (e: Exception) {
                                "0"
                            }
                        } else {
                            "0"
                        }
                        val stringId = if (isForward) R.string.flutter_fast_forward else R.string.flutter_fast_rewind
                        binding.flutterGesturePercen.text = getString(stringId, targetStr, durStr)
                    } else {
                        binding.flutterGestureIcon.setImageResource(R.drawable.flutter_fast_rewind_icon)
                        val posStr = if (client.approximateStreamPosition > 0L) {
                            try {
                                DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(client.approximateStreamPosition))
                            } catch (e: Exception) {
                                "0"
                            }
                        } else {
                            "0"
                        }
                        val durStr = if (duration > 0L) {
                            try {
                                DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(duration))
                            } catch (e: Exception) {
                                "0"
                            }
                        } else {
                            "0"
                        }
                        binding.flutterGesturePercen.text = getString(R.string.flutter_fast_forward, posStr, durStr)
                    }
                    binding.flutterGestureProgress.progress = position
                }
            }
            2 -> if (position > 0) {
                binding.flutterGestureIcon.setImageResource(R.drawable.flutter_volume_up_icon)
                binding.flutterGesturePercen.text = getString(R.string.flutter_volume_percen, position)
                binding.flutterGestureProgress.progress = position
            } else {
                binding.flutterGestureIcon.setImageResource(R.drawable.flutter_volume_off_icon)
                binding.flutterGesturePercen.text = getString(R.string.flutter_volume_off)
                binding.flutterGestureProgress.progress = 0
            }
        }
    }

    /**
     * Hides both the empty notice and the list and clears both lists before the asynchronous load,
     * so stale entries never appear next to new ones.
     */
    fun refreshStreamList() {
        binding.flutterConstraintLayoutInfoEmpty.visibility = View.GONE
        binding.flutterListViewLocalSub.visibility = View.GONE
        items.clear()
        filteredItems.clear()
        arrAdapter.notifyDataSetChanged()
        // The load is driven by the current sortType and sortOrder.
        sf1(this, 2).b(sortType, sortOrder, MediaLoadCallback(this, 0))
    }

    /**
     * Registered as not exported, so only broadcasts from this app reach it. The null check makes
     * repeated calls harmless until onPause or onDestroy clears the field.
     */
    fun registerServerReceiver() {
        if (serverReceiver == null) {
            serverReceiver = ReceiverDispatcher(DispatchingCallback(this, 0))
            val filter = IntentFilter().apply {
                addAction("SERVER_STARTED")
                addAction("SERVER_FAILED")
            }
            ContextCompat.registerReceiver(this, serverReceiver!!, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    /**
     * Fills castDevice only while it is null, so a device already known is kept until
     * releasePlayer clears it. Without a current session it stays null.
     */
    fun updateCastDevice() {
        if (castDevice == null) {
            val session = castContext?.sessionManager?.currentCastSession
            castDevice = if (session != null) {
                Preconditions.checkMainThread("Must be called from the main thread.")
                session.castDevice
            } else {
                null
            }
        }
    }

    /**
     * Title falls back in order: friendly name, then "Cast " plus the model name, then the
     * no-device string. For example an empty friendly name and model "X1" give "Cast X1".
     */
    fun updateTitle() {
        var title: CharSequence = this.getString(R.string.flutter_no_cast_device_available)
        updateCastDevice()

        val device = this.castDevice
        if (device != null) {
            val friendlyName: CharSequence = device.friendlyName
            if (friendlyName.isNotEmpty()) {
                title = friendlyName
            } else {
                val modelName = device.modelName
                if (modelName.isNotEmpty()) title = "Cast $modelName"
            }
        }

        this.binding.flutterToolbar.setTitle(title)
    }

    /**
     * The track URL points at the app's local server by content type: text/vtt maps to
     * /vtt/<uid>.vtt, SubRip to /srt/<uid>.vtt and TTML to /ttml/<uid>.ttml. Any other type leaves
     * the URL unset. Adding the track reloads the whole media from the current position, because
     * the track list is only sent with a load request.
     */
    fun addSubtitleTrack() {
        val media = pendingSubtitle
        if (media != null) {
            val listsub = MessageCodec()
            when (media.contentType) {
                "text/vtt" -> listsub.setUrl("${(init.application as FlutterApplication).serverUrl}/vtt/${media.uid}.vtt")
                "application/x-subrip" -> listsub.setUrl("${(init.application as FlutterApplication).serverUrl}/srt/${media.uid}.vtt")
                "application/ttml+xml" -> listsub.setUrl("${(init.application as FlutterApplication).serverUrl}/ttml/${media.uid}.ttml")
            }
            // SubRip is announced to the receiver as text/vtt, matching the .vtt path built above.
            if (media.contentType == "application/x-subrip") {
                listsub.setMimeType("text/vtt")
            } else {
                listsub.setMimeType(media.contentType)
            }
            listsub.setSize(media.size)
            listsub.setLanguage(media.displayName)
            videos.listSubtitleURL.add(listsub)
            subtitleUrl = listsub.url
            lastPosition = remoteMediaClient?.approximateStreamPosition ?: 0L
            pendingSubtitle = null
            loadMedia()
            hideLocalSubLayout()
        }
    }

    /**
     * Does nothing without a remote client. The URL has three cases. Videos that need the socket
     * are saved to the stream_url table and served from /stream/<uid>.mp4. Local videos come from
     * /mp4/<uid>.mp4. Everything else uses videos.url directly.
     */
    fun loadMedia() {
        remoteMediaClient?.let { client ->
            val subtitle = "Find ${getString(R.string.app_name)} on Google Play Store"
            val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            val title = videos.title
            metadata.putString(MediaMetadata.KEY_TITLE, title)
            metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            val uid = videos.uid
            metadata.putString("uid", uid)
            // The decoded fallback string is used as the image URI unless the poster is an http(s)
            // URL.
            var imageUrlString = String(
                Base64.decode(
                    "aHR0cHM6Ly9hcHBzLmxpZWNlbmdzdWkueHl6L0NIRFBsYXllci9jYXN0LnBuZw==",
                    Base64.DEFAULT
                ),
                Charsets.UTF_8
            )
            if (videos.poster.startsWith("http")) imageUrlString = videos.poster
            metadata.addImage(WebImage(Uri.parse(imageUrlString), 0, 0))
            val url = if (videos.videoNeedSocket()) {
                val encodeVideo = PlatformChannel().apply {
                    setUid(videos.uid)
                    setUrl(videos.url)
                    if (videos.headers.isNotEmpty()) {
                        setHeaders(init.gson.toJson(videos.headers))
                    }
                    videos.userAgent?.let { agent ->
                        if (agent.isNotEmpty()) setUserAgent(agent)
                    }
                    setSize(videos.size)
                }
                try {
                    // Deleting the previous row for this uid first keeps at most one row per uid.
                    streamDB.writableDatabase?.execSQL("DELETE FROM stream_url WHERE uid = ?", arrayOf<Any?>(encodeVideo.uid))
                    ContentValues().apply {
                        put("uid", encodeVideo.uid)
                        // Single and double quotes in the URL are stored percent-encoded as %27
                        // and %22.
                        put("url", encodeVideo.url.replace("'", "%27").replace("\"", "%22"))
                        put("headers", encodeVideo.headers)
                        put("userAgent", encodeVideo.userAgent)
                        put("size", encodeVideo.size)
                        val date = Date()
                        // Both branches store whole epoch seconds; the oldest-row cleanup below
                        // orders by this value.
                        put("times", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) date.toInstant().epochSecond else date.time / 1000)
                        streamDB.readableDatabase.insert("stream_url", null, this)
                    }
                    val count = try {
                        DatabaseUtils.queryNumEntries(streamDB.readableDatabase, "stream_url").toInt()
                    } catch (e: SQLException) {
                        0
                    }
                    // The table is trimmed by only one row per load, the oldest by times: 100 rows
                    // after the insert drop to 99.
                    if (count > 99) {
                        try {
                            streamDB.writableDatabase?.execSQL("DELETE FROM stream_url WHERE rowid IN (SELECT rowid FROM stream_url ORDER BY times ASC LIMIT 1)")
                        } catch (e: SQLException) {
                        }
                    }
                } catch (e: Exception) {
                }
                "${(init.application as FlutterApplication).serverUrl}/stream/${videos.uid}.mp4"
            } else if (videos.isLocalVideos) {
                "${(init.application as FlutterApplication).serverUrl}/mp4/${videos.uid}.mp4"
            } else {
                videos.url
            }
            // Track ids follow list order, so three subtitles get ids 0, 1 and 2. An empty list
            // sends null, which means no tracks.
            val listSubTrack = if (videos.listSubtitleURL.isNotEmpty()) {
                videos.listSubtitleURL.mapIndexed { index, mediaTrack ->
                    mediaTrack.getMediaTrack(index.toLong(), (init.application as FlutterApplication).serverUrl)
                }.toCollection(ArrayList())
            } else {
                null
            }
            val licenceUrl = videos.licenceUrl
            // Built whenever licenceUrl is non-null, so an empty string still produces custom data
            // here, while initPlayer skips the receiver id for empty values.
            val customData = if (licenceUrl != null) {
                val drmConfig = CastCustomData().apply {
                    exoPlayerConfig.setLicenseUrl(licenceUrl)
                }
                // Gson serialises the config, and the JSON text is parsed again into a JSONObject
                // when the MediaInfo is built.
                JSONObject(init.gson.toJson(drmConfig)).toString()
            } else {
                null
            }
            // The content type is always video/mp4 whichever URL was chosen, and -1 is the Cast
            // SDK's unknown stream duration.
            val mediaInfo = MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("video/mp4").setMetadata(metadata).setStreamDuration(-1L).setMediaTracks(listSubTrack).setCustomData(customData?.let { JSONObject(it) }).build()
            // Autoplay starts at lastPosition, in milliseconds, at normal speed.
            val loadRequest = MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).setCurrentTime(lastPosition).setPlaybackRate(1.0).build()
            client.load(loadRequest)
        }
    }

    /**
     * The text style is applied each time a client is fetched. If no client exists yet, the
     * listener is still stored but not registered, and later calls skip registration because
     * sessionListener is no longer null, until releasePlayer clears it.
     */
    fun ensureRemoteClient() {
        if (remoteMediaClient == null) {
            remoteMediaClient = castContext?.sessionManager?.currentCastSession?.remoteMediaClient
            configureMediaStyle()
        }
        if (sessionListener == null) {
            val listener = SessionListenerHolder(this, 2)
            sessionListener = listener
            remoteMediaClient?.let { client ->
                Preconditions.checkMainThread("Must be called from the main thread.")
                client.registerCallback(listener)
            }
        }
    }

    /**
     * Colours are ARGB ints: -1 is opaque white text and -16777216 an opaque black outline; the
     * font is scaled to three quarters of the default.
     */
    fun configureMediaStyle() {
        val mediaStyle = TextTrackStyle().also {
            it.backgroundColor = 255
            it.edgeColor = -16777216
            it.edgeType = TextTrackStyle.EDGE_TYPE_OUTLINE
            it.fontScale = 0.75f
            it.foregroundColor = -1
        }
        remoteMediaClient?.let { client ->
            Preconditions.checkMainThread("Must be called from the main thread.")
            client.setTextTrackStyle(mediaStyle)
        }
    }

    /**
     * Uses the application context, so the toast does not depend on this activity instance and can
     * still show after finish().
     */
    fun showToast(message: String) {
        Toast.makeText(this@FlutterActivityEvents.applicationContext, message, Toast.LENGTH_LONG).show()
    }
}
