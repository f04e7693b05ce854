/*
 * Base for scheduler work items, holding the submission time and the TaskContext whose mode
 * WorkQueue reads to count blocking tasks; both fields stay mutable after construction.
 */
package app.dispatch;

import tasks.TaskContext;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;

    public SchedulerTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
