/*
 * Writes a HostAccessor's three fields into a protobuf encoder context under tags 1 to 3, in tag
 * order. The shared field helper builds a named descriptor that carries a protobuf tag with
 * default integer encoding. ProviderOwnerEncoder and TypeRegistryEncoder reuse it for their tag-1
 * fields.
 */
package app.media;

import java.io.IOException;

import app.codec.ValueEncoder;
import app.model.HostAccessor;

import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;

import encoding.protobuf.Protobuf;
import encoding.protobuf.ProtobufImpl;

/** Writes a messaging event (HostAccessor): project number, message id, package name. */
public final class HostAccessorEncoder implements ValueEncoder {
    public static final HostAccessorEncoder INSTANCE = new HostAccessorEncoder();

    static final FieldDescriptor PROJECT_NUMBER = field("projectNumber", 1);
    static final FieldDescriptor MESSAGE_ID = field("messageId", 2);
    static final FieldDescriptor PACKAGE_NAME = field("packageName", 3);

    /**
     * Builds a new descriptor on each call; the name labels the field, and the tag sets its
     * protobuf field number.
     */
    static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(new ProtobufImpl(tag, Protobuf.IntEncoding.DEFAULT)).build();
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        HostAccessor event = (HostAccessor) value;
        context.add(PROJECT_NUMBER, event.projectNumber);
        context.add(MESSAGE_ID, event.messageId);
        context.add(PACKAGE_NAME, event.packageName);
    }
}
