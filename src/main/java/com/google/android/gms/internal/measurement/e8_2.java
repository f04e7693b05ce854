package com.google.android.gms.internal.measurement;

/** A protobuf message that the writer adapter (MultiTypeAdapter kind 4) writes. */
public interface e8_2 {
}
