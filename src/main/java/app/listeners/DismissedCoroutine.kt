package app.listeners

import io.flutter.app.FlutterActivityEvents
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body run when the cast screen's ad is dismissed: delayedPlayerRelease(events). The
 * continuation argument is unused; the coroutine builder supplies its own.
 */
class DismissedCoroutine(private val events: FlutterActivityEvents, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delayedPlayerRelease(events)
    }
}
