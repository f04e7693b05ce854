/*
 * Shows the device's videos in a two-column grid, loads them only once storage and notification
 * permissions are granted, and sends a chosen video to one of two player screens. onCreate builds
 * the view binding, exits the process when FlutterJNI.hasConfig() is false, creates the helpers,
 * and then either calls loadVideos or shows a permission dialog; onRequestPermissionsResult
 * continues that same chain. loadVideos reads sortMode and sortOrder, which the sort menu items
 * set just before they reload. Cast state comes in through castCallback, which onResume registers
 * and onPause and onDestroy remove, and through getCastHistoryVideos, which the menu uses to
 * choose between the cast icon and the cast button. openPlayer turns the selected media into a
 * Videos JSON extra and picks the target screen by playerMode.
 */
package io.flutter.app

import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.util.Base64
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.h0_2
import androidx.loader.content.CursorLoader
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.actions.ActionClickListener
import app.callbacks.CastStateCallback
import app.cast.CastHistoryDatabase
import app.config.ConfigLoadedCallback
import app.loader.MediaLoadListener
import app.views.ViewLookup

import com.chd.videoplayer.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.internal.ads.sf1
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import db.TrackBinding

import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.common.Media
import io.flutter.plugin.common.Videos

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.listeners.PermissionHelper
import app.listeners.DismissKeyListener
import app.listeners.PermissionDialogListener
import app.listeners.DismissClickListener
import app.listeners.DispatchingCallback
import app.listeners.ActionDialogClickListener
import app.listeners.ActivityHolder
import app.listeners.DeviceIdLongClickListener
import app.listeners.MediaListCallback
import app.listeners.TaskSuccessListener

import app.media.view.MediaAdapter

import v4.InitHolder

class FlutterActivity : AppCompatActivity() {

    /**
     * Chooses the ORDER BY column in loadVideos: 1 is display name, 2 is size, and any other
     * value, including defaultMode 0, is date modified.
     */
    var sortMode: Int = 0
    /**
     * Appended after the sort column, so it must be a SQL direction keyword; for example sortMode
     * 2 with "DESC" gives "_size DESC".
     */
    var sortOrder: String = "DESC"
    var firstLoad: Boolean = true
    var lastQuery: String = ""
    /**
     * The item openPlayer reads; while it is null, openPlayer does nothing.
     */
    var media: Media? = null
    /**
     * Value 2 sends openPlayer to FlutterActivityEvents with a cast-resume check; every other
     * value opens FlutterSurfaceView.
     */
    var playerMode: Int = 0
    /**
     * The lateinit fields below are all assigned in onCreate, so no method may touch them before
     * onCreate has reached the matching assignment.
     */
    lateinit var adapter: MediaAdapter
    lateinit var mediaScan: sf1
    lateinit var binding: TrackBinding
    lateinit var db: FlutterEngine
    lateinit var init: InitHolder
    lateinit var permissionHelper: PermissionHelper
    lateinit var castHistory: CastHistoryDatabase
    /**
     * Null means no listener is registered; registerCastListener and onPause both depend on this.
     */
    var castCallback: CastStateCallback? = null

    companion object {
        const val defaultMode = 0
    }


    /**
     * Reacts to the current cast state. With no devices it shows a close-only dialog, when
     * connected it starts discovery, and in any other state it opens the media route button's own
     * dialog. Nothing happens when pluginRegistry or its cast context is null.
     */
    fun showCastRoute() {
        val application: FlutterApplication =
            init.getApplication() as FlutterApplication
        val castPlugin = application.pluginRegistry
        if (castPlugin != null) {
            castPlugin.getCastContext()?.let { castContext ->
                when (castContext.castState) {
                    CastState.NO_DEVICES_AVAILABLE -> {
                        MaterialAlertDialogBuilder(this@FlutterActivity).apply {
                            setMessage(R.string.flutter_no_cast_device_available_msg)
                            setPositiveButton(R.string.flutter_close, DismissClickListener(0))
                            val dialog = create()
                            // show is skipped while the activity is finishing, and any exception
                            // from it is swallowed, so the dialog may simply not appear.
                            try {
                                if (!isFinishing)
                                    dialog.show()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    CastState.CONNECTED -> {
                        startCastDiscovery()
                    }
                    else -> {
                        (binding.mediaRouteButton as MediaRouteButton).showDialog()
                    }
                }
            }
        }
    }

    /**
     * Shows a single OK button wired to ActionDialogClickListener with action 5, guarded the same
     * way as the other dialogs.
     */
    fun showWatchAdsDialog() {
        MaterialAlertDialogBuilder(this@FlutterActivity).apply {
            setMessage(R.string.flutter_watch_ads)
            setPositiveButton(R.string.flutter_ok, ActionDialogClickListener(this@FlutterActivity, 5))
            val dialog = create()
            try {
                if (!isFinishing) {
                    dialog.show()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun showPermissionDialog(requestCode: Int) {
        // Code 212 selects the storage message and any other code selects the notification
        // message; onCreate uses 212 for storage and 313 for notifications.
        val message = if (requestCode == 212) {
            R.string.flutter_storage_msg
        } else {
            R.string.flutter_notification_msg
        }
        MaterialAlertDialogBuilder(this@FlutterActivity).apply {
            setMessage(message)
            // Together with setCanceledOnTouchOutside(false), this stops the back key and outside
            // taps from closing the dialog, so only its buttons dismiss it.
            setCancelable(false)
            setOnKeyListener(DismissKeyListener(0))
            setNeutralButton(R.string.flutter_exit, ActionDialogClickListener(this@FlutterActivity, 3))
            setNegativeButton(
                R.string.flutter_privacy,
                ActionDialogClickListener(this@FlutterActivity, 4)
            )
            // The same request code goes to PermissionDialogListener, tying the OK button to the
            // permission this dialog describes.
            setPositiveButton(R.string.flutter_ok, PermissionDialogListener(requestCode, this@FlutterActivity, 0))
            create().also { dialog ->
                dialog.setCanceledOnTouchOutside(false)
                try {
                    if (!isFinishing) {
                        dialog.show()
                        // Buttons only exist after show(), so this must stay after it.
                        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setAllCaps(false)
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setAllCaps(false)
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setAllCaps(false)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Shows the progress indicator before handing off to n4_2.a with a DispatchingCallback; this
     * method never hides the indicator.
     */
    fun startCastDiscovery() {
        (binding.loading as CircularProgressIndicator).show()
        n4_2.a(this, DispatchingCallback(this, 0))
    }

    /**
     * Returns the newest cast_history entry for the video now playing or paused on the cast
     * session, matched through the "uid" metadata key. It returns null when cast is off, when any
     * link from session to uid is missing, or when no row matches.
     */
    fun getCastHistoryVideos(): Videos? {
        if (db.useCast())
            (init.getApplication() as FlutterApplication).pluginRegistry?.getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient?.let { remoteMediaClient ->
                if (remoteMediaClient.isPlaying || remoteMediaClient.isPaused) {
                    remoteMediaClient.mediaInfo?.metadata?.getString("uid")?.let { uid ->
                        var videos: Videos? = null
                        var cursor: Cursor? = null
                        try {
                            // The uid is passed as a bound argument, and ORDER BY date DESC LIMIT
                            // 1 keeps only the most recent row for it.
                            cursor = castHistory.readableDatabase.rawQuery(
                                "SELECT data FROM cast_history WHERE uid = ? ORDER BY date DESC LIMIT 1",
                                arrayOf(uid)
                            )
                            cursor.use {
                                if (it.count > 0) {
                                    it.moveToFirst()
                                    // The data column holds JSON, which castHistory.gson parses
                                    // into a Videos object.
                                    videos = castHistory.gson.fromJson(it.getString(it.getColumnIndex("data")),
                                        Videos::class.java
                                    )
                                }
                            }
                            // Because let is inline, this return leaves getCastHistoryVideos
                            // itself, and the finally block still runs.
                            return videos
                        } finally {
                            cursor?.close()
                        }
                    }
                }
            }
        // Reached whenever a step in the let chain above yields null or the client is neither
        // playing nor paused.
        return null
    }


    /**
     * Copies the selected media's name, path, uid and size into a new Videos. The poster is set to
     * the same path as the url.
     */
    fun openPlayer() {
        media?.let { media ->
            Videos().also { videos ->
                videos.setTitle(media.getDisplayName())
                videos.setUrl(media.getPath())
                videos.setUid(media.getUid().toString())
                videos.setSize(media.getSize())
                videos.setPoster(media.getPath())
                if (playerMode == 2) {
                    // Resume when the chosen video is the one already playing on the cast device
                    val connectedCast = (init.getApplication() as FlutterApplication).pluginRegistry?.getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient?.let { remoteMediaClient ->
                        if (remoteMediaClient.isPlaying || remoteMediaClient.isPaused) {
                            // connectedCast is true only when the session's uid equals
                            // videos.getUid(), which is media.getUid().toString(); for example,
                            // uid 42 matches metadata "42". Every null step gives false.
                            remoteMediaClient.mediaInfo?.metadata?.getString("uid")?.let { uid ->
                                videos.getUid() == uid
                            } ?: false
                        } else
                            false
                    } ?: false
                    // The "resume" extra is added only for a match, so the receiving screen sees
                    // it as absent otherwise.
                    startActivity(Intent(this, FlutterActivityEvents::class.java).also { intent2 ->
                        intent2.putExtra("videos", init.getGson().toJson(videos))
                        if (connectedCast)
                            intent2.putExtra("resume", true)
                    }, ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.flutter_transition_from_right,
                        R.anim.flutter_transition_to_left
                    ).toBundle())
                } else {
                    // Every non-2 mode opens FlutterSurfaceView with the JSON alone and no resume
                    // flag.
                    startActivity(Intent(this, FlutterSurfaceView::class.java).also {
                        it.putExtra("videos", init.getGson().toJson(videos))
                    }, ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.flutter_transition_from_right,
                        R.anim.flutter_transition_to_left
                    ).toBundle())
                }
            }

        }
    }

    fun registerCastListener() {
        // The null check makes registration happen at most once per resume.
        if (castCallback == null) {
            // The instance is stored before it is added, so onPause and onDestroy can remove the
            // same object. If the cast context is null, the field still becomes non-null, and no
            // retry happens until onPause clears it.
            castCallback = CastStateCallback(this, 7)
            (init.getApplication() as FlutterApplication).pluginRegistry?.getCastContext()
                ?.addCastStateListener(castCallback!!)
        }
    }

    /**
     * Calls adapter.loadItems, then queries external video content with the projection and sort
     * built below. The listener and results list are handed to MediaLoadListener together with
     * MediaListCallback.
     */
    fun loadVideos() {
        adapter.loadItems()
        // The sort order is read once here, so changing it while a load is running does not affect
        // this query.
        val scan = mediaScan
        val order = sortOrder
        val callback = MediaListCallback(this, 1)
        val videoList = ArrayList<Media>()
        val projection = arrayOf(
            "_id", "_data", "_display_name", "date_modified", "duration", "mime_type", "resolution", "_size"
        )
        // Example: the name menu item sets sortMode 1 and sortOrder "ASC", which gives
        // "_display_name ASC".
        val sort = when (sortMode) {
            1 -> {
                "_display_name ".plus(order)
            }
            2 -> {
                "_size ".plus(order)
            }
            else -> {
                "date_modified ".plus(order)
            }
        }
        // Query the device's videos in the chosen order and hand the results to the callback
        val loader = CursorLoader(scan.c, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sort)
        // The listener is registered before startLoading so the delivered cursor already has a
        // receiver.
        loader.registerListener(0, MediaLoadListener(callback, videoList, scan, 0))
        loader.startLoading()
    }

    /**
     * Created when the activity is constructed and added to onBackPressedDispatcher at the start
     * of onCreate, bound to this activity's lifecycle.
     */
    val backPressedCallback = h0_2(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this@FlutterActivity, backPressedCallback)
        val view = layoutInflater.inflate(R.layout.flutter_activity, null, false)
        // Tracks the ID being looked up so the exception can name the first missing view.
        var viewId = R.id.flutter_appbar_layout
        // Each failed lookup returns null from the whole block. For example, if
        // flutter_recyclerView is missing, viewId still holds that ID when the
        // NullPointerException is thrown.
        binding = run lookup@{
            val appBarLayout = ViewLookup.find(R.id.flutter_appbar_layout, view) as AppBarLayout?
                ?: return@lookup null
            viewId = R.id.flutter_loading
            val loading = ViewLookup.find(R.id.flutter_loading, view) as CircularProgressIndicator?
                ?: return@lookup null
            viewId = R.id.flutter_media_route_button
            val mediaRouteButton = ViewLookup.find(R.id.flutter_media_route_button, view) as MediaRouteButton?
                ?: return@lookup null
            viewId = R.id.flutter_recyclerView
            val recyclerView = ViewLookup.find(R.id.flutter_recyclerView, view) as RecyclerView?
                ?: return@lookup null
            viewId = R.id.flutter_toolbar
            val toolbar = ViewLookup.find(R.id.flutter_toolbar, view) as MaterialToolbar?
                ?: return@lookup null
            TrackBinding(view as ConstraintLayout, appBarLayout, loading, mediaRouteButton, recyclerView, toolbar, 2)
        } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        setContentView(binding.root)
        // Makes the toolbar the action bar, so the items from onCreateOptionsMenu appear on it.
        setSupportActionBar(binding.toolbar as MaterialToolbar)
        init = InitHolder(
            this@FlutterActivity,
            application as FlutterApplication
        )
        // Without the config, the activity and its affinity are finished and the process is
        // killed. If any of these calls throws, the exception is swallowed and onCreate goes on.
        if (!FlutterJNI.hasConfig()) {
            try {
                finish()
                finishAffinity()
                Process.killProcess(Process.myPid())
                exitProcess(0)
            } catch (e: Exception) {
            }
        }
        db = FlutterEngine(this)
        castHistory = CastHistoryDatabase(this)
        permissionHelper = PermissionHelper(this)
        mediaScan = sf1(this, 2)
        // Helpers are created before any permission check or load, because loadVideos and the menu
        // use them.
        adapter = MediaAdapter(this, ActivityHolder(this))
        (binding.toolbar as MaterialToolbar).setOnLongClickListener(DeviceIdLongClickListener(this))
        (binding.recyclerView as RecyclerView).apply {
            // Two columns, scrolling vertically, with items of uneven height.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@FlutterActivity.adapter
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // ConfigLoadedCallback runs only through the success listener; a failed fetch or activate
        // triggers nothing here.
        remoteConfig.fetchAndActivate().addOnSuccessListener(TaskSuccessListener(0, ConfigLoadedCallback(this, 1, remoteConfig)))
        (binding.toolbar as MaterialToolbar).setOnClickListener(ActionClickListener(this, 8))
        // When cast is enabled, the route button is wired, and the menu is invalidated on the main
        // dispatcher so onCreateOptionsMenu runs again.
        if (db.useCast()) {
            (init.getApplication() as FlutterApplication).pluginRegistry?.getCastContext()?.castState
            CastButtonFactory.setUpMediaRouteButton(this, binding.mediaRouteButton as MediaRouteButton)
            CoroutineScope(Dispatchers.Main).launch {
                invalidateOptionsMenu()
            }
        }
        // A launching intent can set "link_expired" to show a long snackbar on arrival.
        if (intent.getBooleanExtra("link_expired", false)) {
            binding.root.let { root ->
                Snackbar.make(root, root.resources.getText(R.string.flutter_expired), Snackbar.LENGTH_LONG).show()
            }
        }
        // Storage is checked first and notifications second; loadVideos runs only when both pass,
        // otherwise the dialog for the first missing one appears.
        if (permissionHelper.hasStoragePermission()) {
            val notificationManager = NotificationManagerCompat.from(permissionHelper.activity)
            if (notificationManager.areNotificationsEnabled())
                loadVideos()
            else
                showPermissionDialog(313)
        } else {
            showPermissionDialog(212)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Without storage permission nothing is inflated, so the menu stays empty.
        if (permissionHelper.hasStoragePermission()) {
            menuInflater.inflate(R.menu.flutter_menu_option, menu)
            if (db.useCast()) {
                CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.flutter_cast_btn)
            }

            // The explicit Unit makes optional non-null exactly when a history entry exists; in
            // that case the cast icon replaces the cast button.
            val optional = getCastHistoryVideos()?.let {
                menu.findItem(R.id.flutter_cast_icon)?.setVisible(true)
                menu.findItem(R.id.flutter_cast_btn)?.setVisible(false)
                Unit
            }
            // With no history entry, the icon is hidden, and the cast button is shown only if cast
            // is enabled.
            if (optional == null) {
                menu.findItem(R.id.flutter_cast_icon)?.setVisible(false)
                if (db.useCast())
                    menu.findItem(R.id.flutter_cast_btn)?.setVisible(true)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener if it is still registered; after a normal onPause, castCallback is
        // already null.
        castCallback?.let {
            (init.getApplication() as FlutterApplication).pluginRegistry?.getCastContext()
                ?.removeCastStateListener(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Reopens the history video in FlutterActivityEvents with "resume" set to true;
            // nothing happens when there is no history entry.
            R.id.flutter_cast_icon -> {
                getCastHistoryVideos()?.let { videos ->
                    startActivity(Intent(this, FlutterActivityEvents::class.java).also {
                        it.putExtra("videos", init.getGson().toJson(videos))
                        it.putExtra("resume", true)
                    }, ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.flutter_transition_from_right,
                        R.anim.flutter_transition_to_left
                    ).toBundle())
                }
            }
            R.id.flutter_refresh_icon -> {
                // On SDK 30 and above, the first Base64 format string is filled with a release
                // name; below 30, codeName is empty.
                val codeName = if (Build.VERSION.SDK_INT >= 30)
                    String.format(
                        String(Base64.decode("ClBsZWFzZSBOb3RlOgpZb3UgYXJlIG9uIEFuZHJvaWQgJXMsIG9ubHkgc3VidGl0bGUgYXBwbGljYXRpb24veC1zdWJyaXAgKC5zcnQpIGlzIHN1cHBvcnRlZA==", Base64.DEFAULT), Charsets.UTF_8),
                        // Release name of the running SDK level, taken from the VERSION_CODES constants
                        Build.VERSION_CODES::class.java.fields.filter { it.type == Int::class.javaPrimitiveType }.find {
                            // getInt on a static field ignores its argument. find returns the
                            // first VERSION_CODES field whose value equals SDK_INT, or "UNKNOWN"
                            // if none does.
                            it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT
                        }?.name ?: "UNKNOWN"
                    )
                else ""
                // The message is the second decoded format string, filled with the public Movies
                // directory path and codeName.
                MaterialAlertDialogBuilder(this).apply {
                    setMessage(
                        String.format(
                            String(Base64.decode("SWYgdGhlIHZpZGVvIGRvZXNuJ3QgYXBwZWFyIGluIHRoZSBsaXN0IG9yIHRoZSBzdWJ0aXRsZXMgZG9uJ3QgYXBwZWFyIGluIHRoZSBwbGF5ZXIgbWVudSBsaXN0LCBwdXQgdGhlIHZpZGVvIG9yIHN1YnRpdGxlIGZpbGVzIGluIHRoZSBmb2xkZXIKJXMKYW5kIHRoZW4gY2xpY2sgUmVmcmVzaC4KSWYgaXQgc3RpbGwgZG9lcyBub3QgYXBwZWFyIG9uIHRoZSBsaXN0LCBwbGVhc2UgcmVzdGFydCB5b3VyIHBob25lLgolcw==", Base64.DEFAULT), Charsets.UTF_8),
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath,
                            codeName
                        )
                    )
                    // The refresh button is wired to ActionDialogClickListener with action 0.
                    setPositiveButton(
                        R.string.flutter_refresh_media,
                        ActionDialogClickListener(this@FlutterActivity, 0)
                    )
                    val dialog = create()
                    try {
                        if (!isFinishing) {
                            dialog.show()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Sorts by name ascending and reloads at once.
            R.id.flutter_sort_name -> {
                sortMode = 1
                sortOrder = "ASC"
                loadVideos()
            }
            // Sorts by date descending, the same as the initial order.
            R.id.flutter_sort_date -> {
                sortMode = defaultMode
                sortOrder = "DESC"
                loadVideos()
            }
            // Sorts by size descending, largest first.
            R.id.flutter_sort_size -> {
                sortMode = 2
                sortOrder = "DESC"
                loadVideos()
            }
        }
        // Every branch, handled or not, returns super's result rather than true.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed from the cast context when the activity pauses. castCallback
        // is cleared so that onResume registers it again.
        castCallback?.let {
            (init.getApplication() as FlutterApplication).pluginRegistry?.getCastContext()
                ?.removeCastStateListener(it)
        }
        // Cleared even when removal could not reach a cast context, so onResume always registers a
        // fresh callback.
        castCallback = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the two codes this activity uses are handled; any other code is left to super.
        if (requestCode == 212 ||
            requestCode == 313
        ) {
            if (PermissionHelper.arePermissionsGranted(requestCode, grantResults)) {
                // A storage grant moves on to the notification check, which can chain into the 313
                // dialog.
                if (requestCode == 212) {
                    val notificationManager = NotificationManagerCompat.from(permissionHelper.activity)
                    if (notificationManager.areNotificationsEnabled())
                        loadVideos()
                    else
                        showPermissionDialog(313)
                } else {
                    // Rebuilds the menu, whose contents depend on storage permission, before
                    // loading.
                    invalidateOptionsMenu()
                    loadVideos()
                }
            } else {
                // Any denial closes the activity and its affinity; exceptions from finishing are
                // swallowed.
                try {
                    finish()
                    finishAffinity()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers only when cast is enabled, then rebuilds the menu so the cast icon and button
        // match the current session.
        if (db.useCast())
            registerCastListener()
        invalidateOptionsMenu()
    }

}
