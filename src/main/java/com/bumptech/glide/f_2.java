package com.bumptech.glide;

/**
 * The app's static helpers (not Glide's).
 */
public final class f_2 {
    private f_2() {
    }

    /** Checks a dispatcher parallelism. */
    public static void i(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException(("Expected positive parallelism level, but got " + parallelism).toString());
        }
    }

    /** Hands an uncaught coroutine failure to the context's exception handler (kotlinx's handleCoroutineException). */
    public static void B(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** Kotlin's closeFinally (the end of a use block): closes, keeping the first failure. */
    public static void m(java.io.Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                f_2.<RuntimeException>rethrow(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
