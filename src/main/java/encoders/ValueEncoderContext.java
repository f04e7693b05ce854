package encoders;

import java.io.IOException;

/**
 * A ValueEncoder writes its single value into this sink. Each add returns the context for
 * chaining.
 */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(long value) throws IOException;

    ValueEncoderContext add(double value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
