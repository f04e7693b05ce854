/*
 * Immutable record of a string plus five parts of types b0_2, g0_2, f0_2, o0_2 and h0_2. It has
 * Bundle keys "0" to "5" and creator 8.
 */
package k1;

/** MediaItem (media3-common internals copied into the merged creator a0_2; library glue). */
public final class l0_2 implements j_2 {
    public static final String j = Integer.toString(0, 36);
    public static final String k = Integer.toString(1, 36);
    public static final String l = Integer.toString(2, 36);
    public static final String m = Integer.toString(3, 36);
    public static final String n = Integer.toString(4, 36);
    public static final String o = Integer.toString(5, 36);
    public static final i_2 p = new com.applovin.exoplayer2.e.i.a0_2(8);
    /**
     * The default item has an empty string, the shared default of each part's class and a null
     * g0_2, so code that reads v2 must handle null.
     */
    public static final l0_2 i = new l0_2("", b0_2.o, null, f0_2.h, o0_2.K, h0_2.f);

    public final String v0;
    public final b0_2 v1;
    public final g0_2 v2;
    public final f0_2 v3;
    public final o0_2 v4;
    public final h0_2 v5;

    /**
     * Stores the references exactly as given; items built from the defaults share those singleton
     * objects.
     */
    public l0_2(String p0, b0_2 p1, g0_2 p2, f0_2 p3, o0_2 p4, h0_2 p5) {
        this.v0 = p0;
        this.v1 = p1;
        this.v2 = p2;
        this.v3 = p3;
        this.v4 = p4;
        this.v5 = p5;
    }
}
