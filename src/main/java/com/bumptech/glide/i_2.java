package com.bumptech.glide;

/** A merged library store created by index (library glue: ProxyAdapter uses kind 3, the SCAR signals store). */
public final class i_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
