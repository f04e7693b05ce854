package r7;

import android.os.Looper;

/** Cast preconditions: j(message) main thread only, p(value) not null. */
public final class e_2 {
    private e_2() {
    }

    public static void j(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) throw new IllegalStateException(message);
    }

    public static Object p(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
