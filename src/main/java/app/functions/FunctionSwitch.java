package app.functions;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Shared string transforms. capitalizer: first letter of a word in title case. */
public final class FunctionSwitch {
    private FunctionSwitch() {
    }

    public static final Function1<String, CharSequence> capitalizer = word -> word.isEmpty() ? word
            : word.substring(0, 1).toUpperCase(Locale.getDefault()) + word.substring(1);
}
