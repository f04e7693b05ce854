/*
 * Static guards throw on a null value or on a call made off the main looper, and recordEvent
 * appends to a process-wide list.
 */
package remote;

import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Preconditions of the cast client, and the ads event record.
 */
public final class Checks {
    /**
     * Entries are {sink, context, name, param} in call order; recordEvent locks the list itself,
     * so a reader must hold the same lock.
     */
    public static final List<Object[]> events = new ArrayList<>();

    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void checkMainThread(String message) {
        // A thread with no looper gets null from myLooper, so it fails as well.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void recordEvent(Object sink, Object context, String name, Pair param) {
        synchronized (events) {
            events.add(new Object[]{sink, context, name, param});
        }
    }
}
