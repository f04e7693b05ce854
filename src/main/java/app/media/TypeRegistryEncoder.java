/*
 * Writes a TypeRegistry as one tag-1 field that holds its ProviderOwner, so the message nests as
 * TypeRegistry, then ProviderOwner, then HostAccessor.
 */
package app.media;

import java.io.IOException;

import app.codec.ValueEncoder;

import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;

/** Writes a TypeRegistry message: its event wrapper as field 1. */
public final class TypeRegistryEncoder implements ValueEncoder {
    public static final TypeRegistryEncoder INSTANCE = new TypeRegistryEncoder();

    static final FieldDescriptor EXTENSION = HostAccessorEncoder.field("messagingClientEventExtension", 1);

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        context.add(EXTENSION, ((TypeRegistry) value).getProviderOwner());
    }
}
