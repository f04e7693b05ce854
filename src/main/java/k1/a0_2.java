/*
 * Holds two longs and three booleans taken once from a z_2 builder. It also gives base-36 Bundle
 * keys and a shared creator for rebuilding.
 */
package k1;

/** ClippingConfiguration (media3-common internals copied into the merged creator a0_2; library glue). */
public class a0_2 implements j_2 {
    /**
     * Each key is its index written in base 36, so these keys run from "0" to "4".
     */
    public static final String i = Integer.toString(0, 36);
    public static final String j = Integer.toString(1, 36);
    public static final String k = Integer.toString(2, 36);
    public static final String l = Integer.toString(3, 36);
    public static final String m = Integer.toString(4, 36);
    public static final i_2 n = new com.applovin.exoplayer2.e.i.a0_2(10);
    /**
     * The default is built from an untouched z_2, so both longs are 0 and all three flags are
     * false.
     */
    public static final a0_2 h = new a0_2(new z_2());

    public final long c, d;
    public final boolean e, f, g;

    public a0_2(z_2 b) {
        c = b.a;
        d = b.b;
        e = b.c;
        f = b.d;
        g = b.e;
    }
}
