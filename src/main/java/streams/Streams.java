/*
 * Static Java entry point to Kotlin's InputStream.readBytes, which reads the stream to its end
 * into one array.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

/** kotlin.io's InputStream.readBytes(). */
public final class Streams {
    private Streams() {
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }
}
