/*
 * Immutable record that ties a Uri and a string to a d0_2, an x_2, two lists, a second string and
 * an object of any type. It has Bundle keys "0" to "6" and uses creator 13.
 */
package k1;

/** LocalConfiguration (media3-common internals copied into the merged creator a0_2; library glue). */
public final class g0_2 implements j_2 {
    public static final String k = Integer.toString(0, 36);
    public static final String l = Integer.toString(1, 36);
    public static final String m = Integer.toString(2, 36);
    public static final String n = Integer.toString(3, 36);
    public static final String o = Integer.toString(4, 36);
    public static final String p = Integer.toString(5, 36);
    public static final String q = Integer.toString(6, 36);
    public static final i_2 r = new com.applovin.exoplayer2.e.i.a0_2(13);

    public final android.net.Uri v0;
    public final String v1;
    public final d0_2 v2;
    public final x_2 v3;
    /**
     * This is a raw List with no element type, so nothing checks what its elements are.
     */
    public final java.util.List v4;
    public final String v5;
    public final java.util.List v6;
    public final Object v7;

    /**
     * Nothing is checked or copied: null is accepted for every argument, and both lists are kept
     * by reference, so later changes made by the caller appear here.
     */
    public g0_2(android.net.Uri p0, String p1, d0_2 p2, x_2 p3, java.util.List p4, String p5, java.util.List p6, Object p7) {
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
