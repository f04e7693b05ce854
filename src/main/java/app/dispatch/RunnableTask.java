/*
 * SchedulerTask that wraps a plain Runnable together with its submission time and TaskContext; run
 * executes the wrapped block, and toString prints the block's simple class name, hex identity,
 * submission time and context for debugging.
 */
package app.dispatch;

import coroutines.DebugStrings;

import tasks.TaskContext;

public final class RunnableTask extends SchedulerTask {
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.block.run();
        } finally {
            this.taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = this.block;
        return "Task[" + runnable.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(runnable) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}
