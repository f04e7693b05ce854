package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The UTF-8 charset (Kotlin's Charsets.UTF_8) under the names the callers use. */
public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
