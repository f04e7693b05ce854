package com.applovin.exoplayer2.e;

/** ExtractorsFactory defaults (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class b0_2 {
    private b0_2() {
    }

    /** createExtractors(uri, headers) defaults to createExtractors(). */
    public static h_2[] a(l_2 factory, android.net.Uri uri, java.util.Map map) {
        return factory.createExtractors();
    }

    /** The extractors of the default factory: none in this build. */
    public static h_2[] b() {
        return new h_2[0];
    }
}
