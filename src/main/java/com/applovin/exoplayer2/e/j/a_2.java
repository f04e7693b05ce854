package com.applovin.exoplayer2.e.j;

/** an extractors factory (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class a_2 {
    private a_2() {
    }

    /** Its extractors: none in this build. */
    public static com.applovin.exoplayer2.e.h_2[] d() {
        return new com.applovin.exoplayer2.e.h_2[0];
    }
}
