/*
 * Copies the array on the way in and on the way out, so neither the passed array nor a returned
 * one can change the stored bytes.
 */
package com.google.android.gms.internal.measurement;

/** An immutable byte string field value. */
public final class r6_2 {
    private final byte[] bytes;

    public r6_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
