/*
 * Executor-backed dispatcher whose work all goes through one shared Dispatcher chosen once in the
 * static initializer: DefaultDispatcher.INSTANCE itself, or a LimitedDispatcher wrapping it when
 * the configured parallelism is below TaskSettings.maxParallelism. dispatch forwards there
 * directly, execute forwards through dispatch with EmptyContext, and asExecutor returns this same
 * instance.
 */
package app.dispatch;

import context.EmptyContext;
import context.ExecutionContext;

import coroutines.Dispatcher;
import coroutines.ExecutorDispatcher;

import java.util.concurrent.Executor;

import limits.LimitedDispatcher;
import limits.Processors;

import props.SystemProps;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    public static final Dispatcher dispatcher;

    static {
        DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
        Dispatcher limited = defaultDispatcher;
        int limitedParallelism = Processors.count;
        int largestOf = 64;
        if (64 < limitedParallelism) {
            largestOf = limitedParallelism;
        }
        // parallelism defaults to the larger of 64 and the processor count, overridable by system property
        int parallelism = SystemProps.getInt("kotlinx.coroutines.io.parallelism", largestOf, 0, 0, 12);
        com.bumptech.glide.f_2.i(parallelism);
        // For example, with 8 processors and no property set, parallelism is 64, so a
        // LimitedDispatcher with limit 64 is built only if maxParallelism is above 64; otherwise
        // the plain DefaultDispatcher is shared unchanged.
        if (parallelism < TaskSettings.maxParallelism) {
            com.bumptech.glide.f_2.i(parallelism);
            limited = new LimitedDispatcher(defaultDispatcher, parallelism);
        }
        dispatcher = limited;
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }

    @Override
    public final Executor asExecutor() {
        return this;
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        dispatch(EmptyContext.INSTANCE, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
