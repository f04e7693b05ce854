package com.applovin.exoplayer2.g.e;

/** Id3Decoder (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class g_2 {
    private g_2() {
    }

    /** The frame predicate that accepts every frame. */
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }

    /** FramePredicate */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
