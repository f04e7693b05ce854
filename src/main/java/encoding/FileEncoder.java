package encoding;

import java.io.File;

/**
 * Writes data to a file; false when it could not.
 */
public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
