package app.listeners

import bb.c1_2
import io.flutter.app.FlutterActivityDelegate

suspend fun delayedDelegateUpdate(delegate: FlutterActivityDelegate) {
    c1_2.g(1000)
    // k is set before o runs, so o already sees it as true.
    delegate.k = true
    delegate.o(false)
}
