package logging;

import android.util.Log;

/**
 * Error log of the player.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
