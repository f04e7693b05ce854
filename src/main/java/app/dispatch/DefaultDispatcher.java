/*
 * Dispatcher singleton that sends every runnable to the scheduler owned by Schedulers.DEFAULT,
 * tagged with TaskSettings.ioContext and a false flag; the execution context it receives is
 * ignored.
 */
package app.dispatch;

import context.ExecutionContext;

import coroutines.Dispatcher;

import tasks.TaskContext;

public final class DefaultDispatcher extends Dispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        SchedulerDispatcher schedulerDispatcher = Schedulers.DEFAULT;
        TaskContext taskContext = TaskSettings.ioContext;
        schedulerDispatcher.scheduler.dispatch(runnable, taskContext, false);
    }
}
