package v8;

import android.util.Log;

/** The measurement logger: h its warning level, b(value, message) logs the message with the value. */
public final class j2_2 {
    public static final class Level {
        public void b(Object value, String message) {
            Log.w("Measurement", message + ": " + value);
        }
    }

    public final Level h = new Level();
}
