/*
 * Connects a ValueEncoder to ProtobufDataEncoderContext. The field and skipDefault are set on this
 * object, the encoder makes one add call, and that call forwards to the owner's matching write
 * method. After the first add, any further add on this object throws.
 */
package encoding.protobuf;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Lets a ValueEncoder write one value as the field the owner is encoding; a second value throws.
 */
public final class ProtobufValueEncoderContext implements ValueEncoderContext {
    /**
     * The first add sets this flag, and nothing in this class clears it.
     */
    public boolean encoded = false;
    /**
     * Passed unchanged to every owner write call.
     */
    public boolean skipDefault = false;
    /**
     * Descriptor the value is written under. This class never assigns it, so it must be set before
     * any add.
     */
    public FieldDescriptor field;
    public final ProtobufDataEncoderContext owner;

    public ProtobufValueEncoderContext(ProtobufDataEncoderContext owner) {
        this.owner = owner;
    }

    private void checkNotUsed() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the write, so a write that fails still leaves the context marked
        // as used.
        encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        owner.writeValue(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        owner.writeLong(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        owner.writeDouble(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        // Booleans are written through writeInt as 1 for true and 0 for false.
        owner.writeInt(field, value ? 1 : 0, skipDefault);
        return this;
    }
}
