package ctx;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context, as the merged channel lambdas type it. */
public interface ExecutionContext extends CoroutineContext {
}
