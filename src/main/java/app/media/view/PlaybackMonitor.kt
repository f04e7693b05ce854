/*
 * Polls the player every 15 seconds and, at each tenth minute of playback position, asks the
 * application's ad manager to load an ad. The shared playerView.lastAdTime, in epoch seconds,
 * gates these requests. Zero means none has been made yet; otherwise more than 120 seconds must
 * have passed since the last one.
 */
package app.media.view

import android.os.Build

import kotlinx.coroutines.delay

import kotlinx.coroutines.Job
import ads.AdResultCallback

import io.flutter.app.FlutterApplication
import io.flutter.embedding.android.FlutterSurfaceView

import java.util.Date

import kotlinx.coroutines.CoroutineScope

class PlaybackMonitor(private val playerView: FlutterSurfaceView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Returns only when the Job element reports inactive. If that element is absent, get
            // yields null and the loop keeps running.
            if (scope.coroutineContext[Job]?.isActive == false) return
            if (playerView.exoPlayer.isPlaying) {
                val interval =
                    if (playerView.lastAdTime == 0L) {
                        true
                    } else {
                        // Both branches give epoch seconds, the same unit that is stored in
                        // lastAdTime below.
                        val current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Date().toInstant().epochSecond
                            } else {
                                Date().time / 1000
                            }
                        current - playerView.lastAdTime > 120L
                    }

                if (interval) {
                    // notify at every full 10 minutes of the playback position
                    val currentMinutes = (playerView.exoPlayer.currentPosition / 1000 / 60).toInt()
                    // Minute 0 is excluded. At position 630000 ms, 630000/1000/60 is 10, so a load
                    // starts. The next few polls fall within 120 seconds, and in continuous
                    // playback the position is past minute 11 by then, so minute 10 fires once.
                    if (currentMinutes != 0 && currentMinutes % 10 == 0) {
                        val statusData = AdResultCallback(playerView, 3)
                        (playerView.application as FlutterApplication)
                            .getAdManager().load(playerView, statusData)
                        playerView.lastAdTime = System.currentTimeMillis() / 1000
                    }
                }
            }
            delay(15000L)
        }
    }
}
