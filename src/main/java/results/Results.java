package results;

import kotlin.ResultKt;

/** Rethrows the exception a failed coroutine result (kotlin.Result) carries. */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
