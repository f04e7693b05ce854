/*
 * Appends text and sets span over exactly the appended range, from the old length to the new one.
 * Because the span is exclusive at both ends, text inserted at either edge later stays outside it.
 */
package app.receiver;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Appends a text with one span over it. */
public final class SpanUtils {
    private SpanUtils() {
    }

    public static SpannableStringBuilder appendWithSpan(SpannableStringBuilder builder, CharSequence text, Object span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
