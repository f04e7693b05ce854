package app.listeners

import bb.c1_2
import io.flutter.app.FlutterActivityEvents

suspend fun delayedPlayerRelease(events: FlutterActivityEvents) {
    c1_2.g(500)
    val remoteMediaClient = events.remoteMediaClient
    // remoteMediaClient may be null. In that case only showLocalSubLayout runs.
    remoteMediaClient?.play()
    FlutterActivityEvents.showLocalSubLayout(events)
}
