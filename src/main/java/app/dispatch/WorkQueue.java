/*
 * Ring buffer of 128 slots for SchedulerTask items, addressed by ever-growing producer and
 * consumer counters masked with 127. add stores at the producer slot and hands the task back once
 * 127 are pending; poll reserves the consumer index by CAS before clearing its slot; trySteal
 * empties a chosen slot by CAS on the slot itself. blockingTasksInBuffer counts queued tasks of
 * mode 1, rising in add and falling when poll or trySteal removes one.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
    private volatile int blockingTasksInBuffer = 0;
    private volatile Object lastScheduledTask = null;
    private volatile int consumerIndex = 0;
    private volatile int producerIndex = 0;

    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");

    public final SchedulerTask add(SchedulerTask schedulerTask) {
        // buffer is full: hand the task back to the caller
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return schedulerTask;
        }
        // mode 1 marks a task counted in blockingTasksInBuffer
        if ((schedulerTask.taskContext.mode == 1) == true) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        // Indices are never reset, so masking maps them onto slots, e.g. producer index 130 goes
        // to slot 2. The loop waits until the consumer that reserved that index has also emptied
        // the slot.
        int slot = producerIndexUpdater.get(this) & 127;
        while (this.buffer.get(slot) != null) {
            Thread.yield();
        }
        // The slot is written before producerIndex advances, so a poll that sees the new index
        // finds the task there unless trySteal has already taken it.
        this.buffer.lazySet(slot, schedulerTask);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final SchedulerTask poll() {
        int current;
        boolean taken;
        SchedulerTask schedulerTask = null;
        do {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = consumerIndexUpdater;
            current = atomicIntegerFieldUpdater.get(this);
            if (current - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            taken = false;
            int slot = current & 127;
            // Winning the CAS gives this index to exactly one poller; if trySteal already emptied
            // the slot, the index is still consumed and the loop moves on to the next one.
            if (atomicIntegerFieldUpdater.compareAndSet(this, current, current + 1)) {
                schedulerTask = (SchedulerTask) this.buffer.getAndSet(slot, null);
                if (schedulerTask != null) {
                    taken = true;
                }
            }
        } while (!taken);
        if ((schedulerTask.taskContext.mode == 1) == true) {
            blockingTasksInBufferUpdater.decrementAndGet(this);
        }
        return schedulerTask;
    }

    public final SchedulerTask trySteal(int index, boolean onlyBlocking) {
        int slot = index & 127;
        AtomicReferenceArray atomicReferenceArray;
        SchedulerTask schedulerTask = (SchedulerTask) this.buffer.get(slot);
        if (schedulerTask == null) {
            return null;
        }
        // Only a task whose mode-1 test matches onlyBlocking is taken, so true steals blocking
        // tasks and false steals all others.
        if ((schedulerTask.taskContext.mode == 1) != onlyBlocking) {
            return null;
        }
        boolean stolen = false;
        do {
            atomicReferenceArray = this.buffer;
            if (atomicReferenceArray.compareAndSet(slot, schedulerTask, null)) {
                stolen = true;
                break;
            }
        } while (atomicReferenceArray.get(slot) == schedulerTask);
        if (!stolen) {
            return null;
        }
        if (onlyBlocking) {
            blockingTasksInBufferUpdater.decrementAndGet(this);
        }
        return schedulerTask;
    }
}
