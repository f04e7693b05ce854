/*
 * A Protobuf annotation value built at runtime from a tag and an integer encoding. It behaves like
 * a real annotation, so it can sit in a field descriptor's properties.
 */
package encoding.protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufImpl implements Protobuf {
    public final int tag;
    public final Protobuf.IntEncoding intEncoding;

    public ProtobufImpl(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public boolean equals(Object other) {
        // It equals any Protobuf with the same tag and encoding, including instances the JVM
        // creates for declared annotations.
        return other instanceof Protobuf && tag == ((Protobuf) other).tag() && intEncoding.equals(((Protobuf) other).intEncoding());
    }

    @Override
    public int hashCode() {
        // Each member adds a fixed constant XORed with that member's hash. The tag serves directly
        // as its own hash.
        return (14552422 ^ tag) + (2041407134 ^ intEncoding.hashCode());
    }

    @Override
    public String toString() {
        return "@Protobuf(tag=" + tag + ", intEncoding=" + intEncoding + ")";
    }
}
