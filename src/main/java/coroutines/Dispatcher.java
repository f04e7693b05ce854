package coroutines;

import context.ExecutionContext;

/**
 * Something that runs blocks somewhere else (kotlinx CoroutineDispatcher).
 */
public abstract class Dispatcher {
    public abstract void dispatch(ExecutionContext context, Runnable block);
}
