/*
 * Turns a message object into protobuf bytes. encode looks up the ObjectEncoder registered for the
 * value's exact class, or else one registered for a type the value is an instance of. It runs that
 * encoder against a fresh ProtobufDataEncoderContext that writes into an in-memory buffer. The
 * same object and value registries and the fallback are handed to that context for nested fields.
 */
package app.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.codec.ValueEncoder;

import encoders.EncodingException;
import encoders.ObjectEncoder;

import encoding.protobuf.ProtobufDataEncoderContext;

/** A protobuf encoder built from registered message and value encoders. */
public final class EncoderConfig {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ValueEncoder fallback;
    public final int kind;

    public EncoderConfig(HashMap objectEncoders, HashMap valueEncoders, ValueEncoder fallback, int kind) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.kind = kind;
    }

    /** The protobuf bytes of value, a message whose type has an encoder registered. */
    public byte[] encode(Object value) throws IOException {
        ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (encoder == null) {
            // Supertype search over HashMap keys, whose iteration order is unspecified; when
            // several registered types match the value, the first one met is used.
            for (Object type : objectEncoders.keySet()) {
                if (((Class<?>) type).isInstance(value)) {
                    encoder = (ObjectEncoder) objectEncoders.get(type);
                    break;
                }
            }
        }
        if (encoder == null) {
            throw new EncodingException("No encoder for " + value.getClass());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder.encode(value, new ProtobufDataEncoderContext(out, objectEncoders, valueEncoders, fallback));
        return out.toByteArray();
    }
}
