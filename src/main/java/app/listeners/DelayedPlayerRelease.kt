package app.listeners

import bb.c1_2
import io.flutter.app.FlutterActivityEvents

suspend fun delayedPlayerRelease(events: FlutterActivityEvents) {
    c1_2.g(500)
    val remoteMediaClient = events.l
    // l may be null. In that case only the h call runs.
    remoteMediaClient?.r()
    FlutterActivityEvents.h(events)
}
