package z;

/** The locks the no-backup directory is created under. */
public final class k_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();

    private k_2() {
    }
}
