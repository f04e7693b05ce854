/*
 * Encodes a value into an ObjectEncoderContext using an index fixed at construction, and encode
 * switches on that index.
 */
package encoderlambdas;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import encoding.protobuf.ProtobufDataEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * Merged encoder lambdas; index 1 writes a map entry as key (field 1) and value (field 2).
 */
public final class IndexedEncoder implements ObjectEncoder {
    public final int index;

    public IndexedEncoder(int index) {
        this.index = index;
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        switch (index) {
            case 1: {
                // Index 1 needs a Map.Entry. Any other value type fails this cast with a
                // ClassCastException.
                Map.Entry entry = (Map.Entry) value;
                context.add(ProtobufDataEncoderContext.KEY_DESCRIPTOR, entry.getKey());
                context.add(ProtobufDataEncoderContext.VALUE_DESCRIPTOR, entry.getValue());
                return;
            }
            default:
                // An unknown index, such as 0, is only caught when encode runs, not when the
                // encoder is built.
                throw new IllegalArgumentException("No encoder " + index);
        }
    }
}
