/*
 * Wraps one FragmentTransaction begun at construction; e queues an add or, for op 2, a replace,
 * and d commits it.
 */
package androidx.fragment.app;

/** A fragment transaction: e(container, fragment, tag, 2) replaces, d(true) commits allowing state loss. */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public void e(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2) transaction.replace(containerViewId, fragment, tag);
        else transaction.add(containerViewId, fragment, tag);
    }

    /**
     * Returns the value the commit gives back; true commits even after the host's state is saved.
     */
    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
