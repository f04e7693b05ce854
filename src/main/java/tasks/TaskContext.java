package tasks;

/**
 * Tells the scheduler how a task behaves: mode 0 is CPU work, mode 1 may block (IO).
 */
public final class TaskContext {
    public final int mode;

    public TaskContext(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return mode == 1 ? "Blocking" : "Non-blocking";
    }
}
