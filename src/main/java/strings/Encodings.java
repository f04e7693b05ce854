package strings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the app decodes its own byte strings with. */
public final class Encodings {
    public static final Charset utf8 = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
