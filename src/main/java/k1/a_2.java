/*
 * Immutable record with two scalar ints, three arrays, two longs and a flag, each set once in the
 * constructor. It has Bundle keys "0" to "7" and a creator s.
 */
package k1;

/** AdGroup (media3-common internals copied into the merged creator a0_2; library glue). */
public final class a_2 implements j_2 {
    /**
     * Bundle keys are positions written in base 36: position 0 gives "0" and position 7 gives "7".
     */
    public static final String k = Integer.toString(0, 36);
    public static final String l = Integer.toString(1, 36);
    public static final String m = Integer.toString(2, 36);
    public static final String n = Integer.toString(3, 36);
    public static final String o = Integer.toString(4, 36);
    public static final String p = Integer.toString(5, 36);
    public static final String q = Integer.toString(6, 36);
    public static final String r = Integer.toString(7, 36);
    /**
     * Each record type passes its own int to the shared creator class; this type passes 1.
     */
    public static final i_2 s = new com.applovin.exoplayer2.e.i.a0_2(1);

    public final long v0;
    public final int v1;
    public final int v2;
    public final int[] v3;
    public final android.net.Uri[] v4;
    public final long[] v5;
    public final long v6;
    public final boolean v7;

    /**
     * The three arrays are stored by reference and not copied, so a caller that later changes one
     * also changes this record.
     */
    public a_2(long p0, int p1, int p2, int[] p3, android.net.Uri[] p4, long[] p5, long p6, boolean p7) {
        this.v0 = p0;
        this.v1 = p1;
        this.v2 = p2;
        this.v3 = p3;
        this.v4 = p4;
        this.v5 = p5;
        this.v6 = p6;
        this.v7 = p7;
    }
}
