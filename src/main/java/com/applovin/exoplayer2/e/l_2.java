package com.applovin.exoplayer2.e;

/** ExtractorsFactory (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface l_2 {
    h_2[] a(android.net.Uri uri, java.util.Map map);

    h_2[] createExtractors();
}
