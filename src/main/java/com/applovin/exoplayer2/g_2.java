package com.applovin.exoplayer2;

/** Bundleable (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface g_2 {
    /** Bundleable.Creator */
    interface a_2 {
        g_2 fromBundle_2(android.os.Bundle bundle);
    }
}
