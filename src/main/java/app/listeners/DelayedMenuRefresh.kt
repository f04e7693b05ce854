package app.listeners

import kotlinx.coroutines.delay
import io.flutter.app.FlutterActivity

/**
 * Waits a second first, so nothing below executes until the delay ends.
 */
suspend fun delayedMenuRefresh(activity: FlutterActivity) {
    delay(1000)
    activity.registerCastListener()
    // Called last, so the menu is rebuilt after the preceding calls.
    activity.invalidateOptionsMenu()
}
