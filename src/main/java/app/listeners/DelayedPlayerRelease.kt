package app.listeners

import kotlinx.coroutines.delay
import io.flutter.app.FlutterActivityEvents

suspend fun delayedPlayerRelease(events: FlutterActivityEvents) {
    delay(500)
    val remoteMediaClient = events.remoteMediaClient
    // remoteMediaClient may be null. In that case only showLocalSubLayout runs.
    remoteMediaClient?.play()
    FlutterActivityEvents.showLocalSubLayout(events)
}
