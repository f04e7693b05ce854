/*
 * Immutable record of three longs and two floats, with Bundle keys "0" to "4" and a creator.
 */
package k1;

/** LiveConfiguration (media3-common internals copied into the merged creator a0_2; library glue). */
public final class f0_2 implements j_2 {
    public static final String i = Integer.toString(0, 36);
    public static final String j = Integer.toString(1, 36);
    public static final String k = Integer.toString(2, 36);
    public static final String l = Integer.toString(3, 36);
    public static final String m = Integer.toString(4, 36);
    public static final i_2 n = new com.applovin.exoplayer2.e.i.a0_2(12);
    /**
     * Default instance: each long is -9223372036854775807, which is Long.MIN_VALUE + 1, and each
     * float is -3.4028235E38, the negative of Float.MAX_VALUE.
     */
    public static final f0_2 h = new f0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);

    public final long v0;
    public final long v1;
    public final long v2;
    public final float v3;
    public final float v4;

    /**
     * No range checks are made: any values, these defaults included, are stored exactly as given.
     */
    public f0_2(long p0, long p1, long p2, float p3, float p4) {
        this.v0 = p0;
        this.v1 = p1;
        this.v2 = p2;
        this.v3 = p3;
        this.v4 = p4;
    }
}
