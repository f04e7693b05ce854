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
}
