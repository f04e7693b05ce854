/*
 * Parses text as a decimal Integer, giving null for text like "12a" or for out-of-range values.
 */
package text;

import kotlin.text.StringsKt;

/** Kotlin's String.toIntOrNull(). */
public final class NumberParser {
    private NumberParser() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
