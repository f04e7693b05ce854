package errors;

/** Rethrows a stored failure: a Throwable as it is, anything else wrapped. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void raise(Object failure) {
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        throw new IllegalStateException(String.valueOf(failure), failure instanceof Throwable ? (Throwable) failure : null);
    }
}
