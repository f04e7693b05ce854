package tasks;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope, as the suspend lambdas receive it.
 */
public interface TaskScope extends CoroutineScope {
}
