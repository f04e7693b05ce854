package common;

import android.util.Log;

/** Reports a receiver whose handler is missing from the build (ReceiverDispatcher kinds 2 and 6). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(Object target) {
        Log.e("ReceiverDispatcher", "No handler for receiver target " + target);
    }
}
