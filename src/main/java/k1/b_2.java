/*
 * Immutable holder of an object, an array of a_2 records, two longs and an int. It has Bundle keys
 * "0" to "3" and a creator.
 */
package k1;

/** AdPlaybackState (media3-common internals copied into the merged creator a0_2; library glue). */
public final class b_2 implements j_2 {
    public static final String k = Integer.toString(0, 36);
    public static final String l = Integer.toString(1, 36);
    public static final String m = Integer.toString(2, 36);
    public static final String n = Integer.toString(3, 36);
    public static final i_2 o = new com.applovin.exoplayer2.e.i.a0_2(0);
    /**
     * Empty default: a null object, a zero-length a_2 array, 0, then -9223372036854775807
     * (Long.MIN_VALUE + 1), then 0.
     */
    public static final b_2 i = new b_2(null, new a_2[0], 0L, -9223372036854775807L, 0);

    public final Object v0;
    public final a_2[] v1;
    public final long v2;
    public final long v3;
    public final int v4;

    /**
     * The a_2 array is kept by reference, so later writes to its slots show here.
     */
    public b_2(Object p0, a_2[] p1, long p2, long p3, int p4) {
        this.v0 = p0;
        this.v1 = p1;
        this.v2 = p2;
        this.v3 = p3;
        this.v4 = p4;
    }
}
