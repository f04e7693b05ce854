package app.listeners

import kotlinx.coroutines.delay
import io.flutter.app.FlutterActivityDelegate

suspend fun delayedDelegateUpdate(delegate: FlutterActivityDelegate) {
    delay(1000)
    // storagePermissionAsked is set before offerDownload runs, so it already sees it as true.
    delegate.storagePermissionAsked = true
    delegate.offerDownload(false)
}
