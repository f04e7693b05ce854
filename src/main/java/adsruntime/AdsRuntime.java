package adsruntime;

import android.util.Log;

/**
 * The ads runtime and its error reporter (errors go to the log).
 */
public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Reports an error with the place it happened. */
    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
