package app.listeners

import bb.c1_2
import io.flutter.app.FlutterActivity

/**
 * Runs c1_2.g first, so nothing below executes until it returns.
 */
suspend fun delayedMenuRefresh(activity: FlutterActivity) {
    c1_2.g(1000)
    FlutterActivity.defaultMode
    activity.registerCastListener()
    // Called last, so the menu is rebuilt after the preceding calls.
    activity.invalidateOptionsMenu()
}
