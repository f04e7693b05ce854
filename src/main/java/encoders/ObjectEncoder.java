package encoders;

import java.io.IOException;

/**
 * Writes the fields of one object type into a context.
 */
public interface ObjectEncoder<T> {
    void encode(T value, ObjectEncoderContext context) throws IOException;
}
