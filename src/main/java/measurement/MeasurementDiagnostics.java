/*
 * Provides two log channels, errors and infos, that write each message to the Android log under
 * the tag "Measurement".
 */
package measurement;

import android.util.Log;

/** The measurement logs: errors and infos. */
public final class MeasurementDiagnostics {
    public static final class Channel {
        /**
         * Set once when the channel is built: errors uses Log.ERROR and infos uses Log.INFO.
         */
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }
    }

    public final Channel errors = new Channel(Log.ERROR);
    public final Channel infos = new Channel(Log.INFO);
}
