package results;

import kotlin.ResultKt;

/**
 * Rethrows the exception carried by a failed coroutine result (kotlin.Result).
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
