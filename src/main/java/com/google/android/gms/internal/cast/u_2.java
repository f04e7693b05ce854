package com.google.android.gms.internal.cast;

/** A merged load listener (library glue): its target and kind (StreamServer kinds 0 and 3 use 11 and 12). */
public final class u_2 {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
