package app.listeners

import bb.c1_2
import io.flutter.app.FlutterActivityDelegate

suspend fun delayedDelegateUpdate(delegate: FlutterActivityDelegate) {
    c1_2.g(1000)
    // storagePermissionAsked is set before offerDownload runs, so it already sees it as true.
    delegate.storagePermissionAsked = true
    delegate.offerDownload(false)
}
