/*
 * Helps read a response body as text. bomAware peeks at the start of a buffered source; when the
 * source begins with one of three byte-order marks, it consumes the mark and returns the charset
 * the mark names, and otherwise it returns the caller's charset. closeQuietly closes a resource
 * and swallows any failure.
 */
package httputil;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;
import okio.ByteString;

/** Reading a response body as text: default charset, byte-order marks, quiet close. */
public final class CharsetUtil {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private static final ByteString UTF_8_BOM = ByteString.decodeHex("efbbbf");
    private static final ByteString UTF_16_BE_BOM = ByteString.decodeHex("feff");
    private static final ByteString UTF_16_LE_BOM = ByteString.decodeHex("fffe");

    private CharsetUtil() {
    }

    /** The charset a leading byte-order mark names (the mark is skipped), else the given one. */
    public static Charset bomAware(BufferedSource source, Charset charset) throws IOException {
        // The marks are tested in order. rangeEquals only peeks, so bytes are skipped only on a
        // match and the body is otherwise left unread.
        if (source.rangeEquals(0, UTF_8_BOM)) {
            source.skip(UTF_8_BOM.size());
            return StandardCharsets.UTF_8;
        }
        if (source.rangeEquals(0, UTF_16_BE_BOM)) {
            source.skip(UTF_16_BE_BOM.size());
            return StandardCharsets.UTF_16BE;
        }
        if (source.rangeEquals(0, UTF_16_LE_BOM)) {
            source.skip(UTF_16_LE_BOM.size());
            return StandardCharsets.UTF_16LE;
        }
        return charset;
    }

    /**
     * A null closeable throws a NullPointerException, which is a RuntimeException and is caught
     * here as well.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
