package com.google.android.gms.internal.measurement;

/** A message with a cached encoded size: a(schema) gives the size the schema computes. */
public abstract class l6_2 implements e8_2 {
    private int cachedSize = -1;

    public int a(p8_2 schema) {
        if (cachedSize < 0) cachedSize = schema.size(this);
        return cachedSize;
    }
}
