package app.defaults;

import app.codec.ValueEncoder;

import encoders.EncodingException;

/** The encoder of types that have none registered: it refuses them. */
public final class FallbackEncoders {
    public static final ValueEncoder DEFAULT = (value, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };

    private FallbackEncoders() {
    }
}
