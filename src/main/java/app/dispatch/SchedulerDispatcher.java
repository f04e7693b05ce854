/*
 * Abstract dispatcher that builds its own CoroutineScheduler from the constructor's pool sizes,
 * keep-alive time and name, then hands every dispatched runnable to it with
 * TaskSettings.defaultContext and a false flag, ignoring the execution context. asExecutor exposes
 * the scheduler itself, so executor submissions go to the scheduler without passing through
 * dispatch.
 */
package app.dispatch;

import context.ExecutionContext;

import coroutines.ExecutorDispatcher;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import tasks.TaskContext;

public abstract class SchedulerDispatcher extends ExecutorDispatcher {
    public final CoroutineScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName) {
        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, keepAliveTime, schedulerName);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        AtomicLongFieldUpdater stateUpdater = CoroutineScheduler.stateUpdater;
        TaskContext taskContext = TaskSettings.defaultContext;
        this.scheduler.dispatch(runnable, taskContext, false);
    }

    @Override
    public final Executor asExecutor() {
        return this.scheduler;
    }
}
