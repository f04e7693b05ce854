package com.google.android.gms.internal.ads;

import encoding.protobuf.Protobuf;
import encoding.protobuf.ProtobufImpl;

/**
 * Builds a field's protobuf configuration: tag d, written as a plain varint (not an ads class).
 */
public final class fm0 {
    public int d;

    public static fm0 e() {
        return new fm0();
    }

    public Protobuf build() {
        return new ProtobufImpl(d, Protobuf.IntEncoding.DEFAULT);
    }
}
