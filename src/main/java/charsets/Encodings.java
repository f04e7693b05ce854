package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset the app's encoded texts are decoded with (UTF-8).
 */
public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
