package app.listeners

import kotlinx.coroutines.delay
import io.flutter.app.FlutterActivityDelegate

suspend fun delayedDelegateUpdate(delegate: FlutterActivityDelegate) {
    delay(1000)
    // k is set before o runs, so o already sees it as true.
    delegate.k = true
    delegate.o(false)
}
