package app.listeners

import bb.c1_2
import io.flutter.app.FlutterActivity

suspend fun delayedOptionsMenuInvalidate(activity: FlutterActivity) {
    c1_2.g(1000)
    // Only the options menu is rebuilt; no other state changes here.
    activity.invalidateOptionsMenu()
}
