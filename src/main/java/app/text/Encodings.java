/*
 * Holds the JDK's UTF-8 Charset as one shared constant for encoding and decoding text.
 */
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The UTF-8 charset (Kotlin's Charsets.UTF_8). */
public final class Encodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
