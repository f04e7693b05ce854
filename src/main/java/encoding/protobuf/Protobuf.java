package encoding.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field's protobuf tag and how its integers are written.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface Protobuf {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    /** DEFAULT writes a varint, SIGNED a zigzag varint, FIXED a little-endian fixed-size value. */
    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
