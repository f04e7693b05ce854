package com.applovin.exoplayer2.e.i;

/** an extractors factory (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class w_2 {
    private w_2() {
    }

    /** Its extractors: none in this build. */
    public static com.applovin.exoplayer2.e.h_2[] b() {
        return new com.applovin.exoplayer2.e.h_2[0];
    }
}
