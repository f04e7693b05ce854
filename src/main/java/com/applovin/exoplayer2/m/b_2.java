package com.applovin.exoplayer2.m;

/** a Bundleable creator body (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class b_2 {
    /** Rebuilds the value from its bundle: nothing is stored in this build. */
    public static com.applovin.exoplayer2.g_2 b(android.os.Bundle bundle) {
        return null;
    }
}
