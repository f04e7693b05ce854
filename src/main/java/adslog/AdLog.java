/*
 * Static helpers that write ads messages to the Android log under the tag Ads, at info or error
 * level.
 */
package adslog;

import android.util.Log;

/**
 * The ads client log.
 */
public final class AdLog {
    private AdLog() {
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
