package app.media.view

import android.os.Build

import bb.delay

import com.google.android.gms.internal.ads.ak
import com.google.android.gms.internal.ads.ki0

import io.flutter.app.FlutterApplication
import io.flutter.embedding.android.FlutterSurfaceView

import java.util.Date

import kotlinx.coroutines.CoroutineScope

class PlaybackMonitor(private val playerView: FlutterSurfaceView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Returns only when the ak.c element reports inactive. If that element is absent, get
            // yields null and the loop keeps running.
            if (scope.coroutineContext.get(ak.c)?.isActive == false) return
            if (playerView.n.h()) {
                val interval =
                    if (playerView.H == 0L) {
                        true
                    } else {
                        val current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Date().toInstant().epochSecond
                            } else {
                                Date().time / 1000
                            }
                        current - playerView.H > 120L
                    }

                if (interval) {
                    // notify at every full 10 minutes of the playback position
                    val currentMinutes = (playerView.n.y() / 1000 / 60).toInt()
                    // Position in ms becomes whole minutes, e.g. 1,200,000 → 20, which fires.
                    // Minute 0 never fires.
                    if (currentMinutes != 0 && currentMinutes % 10 == 0) {
                        val statusData = ki0(playerView, 3)
                        (playerView.i.application as FlutterApplication)
                            .b().g(playerView, statusData)
                    }
                }
            }
            delay(15000L)
        }
    }
}
