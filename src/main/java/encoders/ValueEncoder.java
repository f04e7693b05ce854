package encoders;

import java.io.IOException;

/**
 * Writes one value of a type as a single field.
 */
public interface ValueEncoder<T> {
    void encode(T value, ValueEncoderContext context) throws IOException;
}
