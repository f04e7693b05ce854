package e;

/** Tells whether a class is a Java record (none are on this platform). */
public final class g_2 {
    public boolean isRecord(Class<?> type) {
        return false;
    }
}
