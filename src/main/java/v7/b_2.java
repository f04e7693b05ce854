package v7;

import android.util.Log;

/** A cast logger with a tag: b(format, args) debug, f(format, args) warning. */
public final class b_2 {
    private final String tag;

    public b_2(String tag) {
        this.tag = tag;
    }

    public void b(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void f(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
