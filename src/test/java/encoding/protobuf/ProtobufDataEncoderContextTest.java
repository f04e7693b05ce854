/*
 * Encodes one message through ProtobufDataEncoderContext into a byte stream and compares the
 * output with the expected protobuf wire bytes. Field descriptors carry tag numbers and, for two
 * fields, a SIGNED or FIXED integer encoding. A registered ObjectEncoder writes the nested Inner
 * value. The chain of add calls covers a plain integer, a string, a map, a signed and a fixed
 * integer, a nested message, skipped default values and a repeated string list.
 */
package encoding.protobuf;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.gms.internal.ads.fm0;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;

import helpers.SharedHelpers;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProtobufDataEncoderContextTest {
    /**
     * Builds a descriptor whose property is a ProtobufImpl holding the tag and the chosen integer
     * encoding.
     */
    static FieldDescriptor field(String name, int tag, Protobuf.IntEncoding encoding) {
        return FieldDescriptor.builder(name).withProperty(new ProtobufImpl(tag, encoding)).build();
    }

    static FieldDescriptor field(String name, int tag) {
        fm0 protobuf = fm0.e();
        protobuf.d = tag;
        return SharedHelpers.buildWithTag(protobuf, FieldDescriptor.builder(name));
    }

    static final class Inner {
    }

    @Test
    public void messageEncodesToProtobufWireBytes() throws Exception {
        FieldDescriptor id = field("id", 1);
        FieldDescriptor name = field("name", 2);
        FieldDescriptor tags = field("tags", 3);
        FieldDescriptor delta = field("delta", 4, Protobuf.IntEncoding.SIGNED);
        FieldDescriptor fixed = field("fixed", 5, Protobuf.IntEncoding.FIXED);
        FieldDescriptor inner = field("inner", 6);
        FieldDescriptor empty = field("empty", 7);
        Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
        // Inner has no fields of its own; its encoder writes 300 under the id descriptor, so the
        // nested message under tag 6 holds only that one field.
        objectEncoders.put(Inner.class, (ObjectEncoder<Inner>) (value, c) -> c.add(id, 300L));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufDataEncoderContext ctx = new ProtobufDataEncoderContext(out, objectEncoders, new HashMap<>(), null);

        ctx.add(id, 150)
                .add(name, "testing")
                .add(tags, Collections.singletonMap("a", 1))
                .add(delta, -1)
                .add(fixed, 1)
                .add(inner, new Inner())
                .add(empty, 0)        // default values are skipped
                .add(empty, "")
                .add(name, List.of("x", "y"));

        assertArrayEquals(new byte[]{
                0x08, (byte) 0x96, 0x01,
                0x12, 0x07, 't', 'e', 's', 't', 'i', 'n', 'g',
                0x1a, 0x05, 0x0a, 0x01, 'a', 0x10, 0x01,
                0x20, 0x01,
                0x2d, 0x01, 0x00, 0x00, 0x00,
                0x32, 0x03, 0x08, (byte) 0xac, 0x02,
                0x12, 0x01, 'x', 0x12, 0x01, 'y'
        }, out.toByteArray());
    }
}
