/*
 * Waits one second in the calling coroutine, then rebuilds the activity's options menu.
 */
package app.listeners

import kotlinx.coroutines.delay
import io.flutter.app.FlutterActivity

suspend fun delayedOptionsMenuInvalidate(activity: FlutterActivity) {
    delay(1000)
    activity.invalidateOptionsMenu()
}
