package logging;

import android.util.Log;

/** The debug logger of the network receivers. */
public final class LogFactory {
    private static final LogFactory INSTANCE = new LogFactory();

    public static LogFactory get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
