/*
 * Writes a ProviderOwner as one tag-1 field that holds its HostAccessor event. How that nested
 * event is written is left to the context it is added to.
 */
package app.media;

import java.io.IOException;

import app.codec.ValueEncoder;
import app.model.ProviderOwner;

import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;

/** Writes the wrapper of a messaging event (ProviderOwner): the event as field 1. */
public final class ProviderOwnerEncoder implements ValueEncoder {
    public static final ProviderOwnerEncoder INSTANCE = new ProviderOwnerEncoder();

    static final FieldDescriptor EVENT = HostAccessorEncoder.field("messagingClientEvent", 1);

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        context.add(EVENT, ((ProviderOwner) value).event);
    }
}
