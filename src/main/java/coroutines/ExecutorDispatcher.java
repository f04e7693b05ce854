package coroutines;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * A dispatcher backed by an Executor that can be closed (kotlinx ExecutorCoroutineDispatcher).
 */
public abstract class ExecutorDispatcher extends Dispatcher implements Closeable {
    public abstract Executor asExecutor();

    @Override
    public abstract void close();
}
