/*
 * Runs Runnables on a pool of daemon threads: dispatch queues a task and wakes an idle worker or
 * starts a new one, and each worker loops taking tasks until it stays idle past keepAliveTime. The
 * lock guards both queues, the idle deque and workerIndex; controlState counts live workers.
 */
package app.dispatch;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import tasks.TaskContext;

/**
 * Worker pool behind the dispatchers. Tasks wait in a WorkQueue (its overflow in a second queue);
 * an idle worker is woken for each task, or a new worker is started while the pool has room: up to
 * corePoolSize workers for CPU tasks, up to maxPoolSize for blocking ones. Idle workers end after
 * keepAliveTime nanoseconds.
 */
public final class CoroutineScheduler implements Executor {
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(CoroutineScheduler.class, "controlState");

    public final int corePoolSize;
    public final int maxPoolSize;
    public final long keepAliveTime;
    public final String schedulerName;
    /** Number of live workers. */
    private volatile long controlState;
    private final Object lock = new Object();
    private final WorkQueue queue = new WorkQueue();
    private final ConcurrentLinkedQueue<SchedulerTask> overflow = new ConcurrentLinkedQueue<>();
    private final ArrayDeque<Worker> idleWorkers = new ArrayDeque<>();
    private int workerIndex;

    public CoroutineScheduler(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.schedulerName = schedulerName;
    }

    @Override
    public void execute(Runnable command) {
        dispatch(command, TaskSettings.defaultContext, false);
    }

    public void dispatch(Runnable block, TaskContext taskContext, boolean tailDispatch) {
        // A plain Runnable is wrapped with its submit time and context; an existing SchedulerTask
        // is queued as it is.
        SchedulerTask task = block instanceof SchedulerTask ? (SchedulerTask) block : new RunnableTask(block, System.nanoTime(), taskContext);
        synchronized (lock) {
            // A non-null result from WorkQueue.add sends the task to the overflow queue, which
            // take drains once the WorkQueue is empty.
            if (queue.add(task) != null) {
                overflow.add(task);
            }
            // Waking one idle worker is enough; if the unpark comes before that worker parks, its
            // park returns at once.
            Worker idle = idleWorkers.poll();
            if (idle != null) {
                LockSupport.unpark(idle);
                return;
            }
            long created = stateUpdater.get(this);
            // Mode 1 tasks may grow the pool to maxPoolSize, others only to corePoolSize: with 4
            // and 8 and four live workers, only a mode 1 task starts a fifth.
            int limit = task.taskContext.mode == 1 ? maxPoolSize : corePoolSize;
            if (created < limit) {
                stateUpdater.incrementAndGet(this);
                Worker worker = new Worker(schedulerName + "-worker-" + (++workerIndex));
                worker.start();
            }
        }
    }

    private SchedulerTask take() {
        SchedulerTask task = queue.poll();
        return task != null ? task : overflow.poll();
    }

    private final class Worker extends Thread {
        Worker(String name) {
            super(name);
            setDaemon(true);
        }

        @Override
        public void run() {
            while (true) {
                SchedulerTask task;
                synchronized (lock) {
                    task = take();
                    if (task == null) {
                        // Pushed on the front of the deque, so dispatch's poll wakes the most
                        // recently idled worker first.
                        idleWorkers.push(this);
                    }
                }
                if (task != null) {
                    try {
                        task.run();
                    } catch (Throwable t) {
                        // A failing task goes to the uncaught handler and the worker keeps
                        // running.
                        getUncaughtExceptionHandler().uncaughtException(this, t);
                    }
                    continue;
                }
                long deadline = System.nanoTime() + keepAliveTime;
                LockSupport.parkNanos(this, keepAliveTime);
                // If dispatch polled this worker, remove fails and the loop takes the task; an
                // early wake re-enters the idle deque on the next pass; only an unclaimed worker
                // past its deadline exits and lowers the count.
                synchronized (lock) {
                    // still in the idle list: nobody woke this worker for a task
                    if (idleWorkers.remove(this) && System.nanoTime() - deadline >= 0) {
                        stateUpdater.decrementAndGet(CoroutineScheduler.this);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return schedulerName + "@" + Integer.toHexString(System.identityHashCode(this)) + "[workers = " + stateUpdater.get(this) + "]";
    }
}
