package androidx.fragment.app;

/** Thrown when the handler of an undelivered channel element fails. */
public final class v_2 extends RuntimeException {
    public v_2(String message, Throwable cause) {
        super(message, cause);
    }
}
