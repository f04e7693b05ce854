package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset the app's encoded texts are decoded with (UTF-8).
 */
public final class Encodings {
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final Charset CHARSET = charset;

    private Encodings() {
    }
}
