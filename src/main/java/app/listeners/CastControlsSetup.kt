/*
 * Waits one second in the calling coroutine, then re-initialises the player held by the events
 * object. It then binds a Cast UIMediaController to the binding's views, so the play/pause icon,
 * loading indicator, seek bar, duration, position and title all follow the remote session. Last,
 * it chooses how playback starts, based on the video list and the resumeOnStart flag. The events
 * object is read and written from start to end, so its binding must already exist when the delay
 * ends.
 */
package app.listeners

import android.content.Intent

import androidx.core.content.ContextCompat

import com.chd.videoplayer.R
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

import kotlinx.coroutines.delay

import io.flutter.app.FlutterActivityEvents
import io.flutter.app.FlutterApplication
import io.flutter.embedding.engine.plugins.service.ServiceAware

import java.util.Collections

suspend fun castControlsSetup(events: FlutterActivityEvents) {
    delay(1000)
    events.needsInit = true
    events.initPlayer()
    val binder = UIMediaController(events)
    val binding = events.binding
    val activity = binder.activity
    // The first drawable is shown for play and the second for pause; the !! throws if either
    // resource fails to load.
    binder.bindImageViewToPlayPauseToggle(binding.flutterIconPlayPause,
        ContextCompat.getDrawable(activity, R.drawable.flutter_play_arrow_icon)!!,
        ContextCompat.getDrawable(activity, R.drawable.flutter_cast_pause_icon)!!, null, null, false)
    binder.bindViewToLoadingIndicator(binding.flutterLoading)
    binder.bindSeekBar(binding.flutterProgress)
    binder.bindTextViewToStreamDuration(binding.flutterDuration)
    binder.bindTextViewToStreamPosition(binding.flutterPosition, true)
    // A one-element list holding the Cast title metadata key; only element 0 is used, so the title
    // view shows the current item's title.
    val list = Collections.singletonList("com.google.android.gms.cast.metadata.TITLE")
    binder.bindTextViewToMetadataOfCurrentItem(binding.flutterTitle, list[0])
    // Exactly one path runs. If a socket is needed, the server service is started. Otherwise a
    // pending resumeOnStart flag is consumed once. Otherwise loadMedia is called.
    if (events.videos.needSocket()) {
        val init = events.init
        val application = init.application as FlutterApplication
        val serviceIntent = Intent(application, ServiceAware::class.java)
        // The START_SERVER action is what the service receives; as a foreground start, the service
        // must go to the foreground soon after it starts.
        serviceIntent.action = "START_SERVER"
        ContextCompat.startForegroundService(application, serviceIntent)
    } else if (events.resumeOnStart) {
        // Clearing resumeOnStart means only one pass skips loadMedia.
        events.resumeOnStart = false
    } else {
        events.loadMedia()
    }
}
