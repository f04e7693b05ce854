package com.google.android.gms.internal.measurement;

import app.bridge.MultiTypeAdapter;

import java.io.ByteArrayOutputStream;

/**
 * Protobuf output into a byte buffer: V(field, wireType) a tag, W/U varint int32/uint32,
 * T varint int64, S fixed32, Q fixed64, w one byte, C length-delimited bytes. w is the writer
 * adapter bound to this output.
 */
public final class t6_2 {
    public MultiTypeAdapter w;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void V(int field, int wireType) {
        U((field << 3) | wireType);
    }

    public void w(byte b) {
        out.write(b);
    }

    public void W(int value) {
        if (value >= 0) U(value); else T(value);
    }

    public void U(int value) {
        T(value & 0xFFFFFFFFL);
    }

    public void T(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void S(int value) {
        for (int i = 0; i < 4; i++) out.write(value >>> (8 * i));
    }

    public void Q(long value) {
        for (int i = 0; i < 8; i++) out.write((int) (value >>> (8 * i)));
    }

    public void C(r6_2 bytes) {
        U(bytes.size());
        byte[] b = bytes.toByteArray();
        out.write(b, 0, b.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
