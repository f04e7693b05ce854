package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin string functions for Java callers, forwarded to kotlin.text. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Kotlin split(vararg delimiters): keeps empty parts, so "/a/b" gives ["", "a", "b"]. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
