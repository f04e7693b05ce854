package p4;

/** The crash reporter's settings: how long to wait for them when handling a crash. */
public final class k_2 {
    public long timeoutMillis = 4000L;
}
