/*
 * Wraps one n0_2 builder as its values so it can be stored as a Bundle record. It declares
 * thirty-three base-36 keys, a creator and a shared default K, which l0_2's own default item
 * points to.
 */
package k1;

/** MediaMetadata (media3-common internals copied into the merged creator a0_2; library glue). */
public final class o0_2 implements j_2 {
    /**
     * Keys are indices 0 to 32 written in base 36: 9 gives "9", 10 gives "a" and 32 gives "w".
     */
    public static final String L = Integer.toString(0, 36);
    public static final String M = Integer.toString(1, 36);
    public static final String N = Integer.toString(2, 36);
    public static final String O = Integer.toString(3, 36);
    public static final String P = Integer.toString(4, 36);
    public static final String Q = Integer.toString(5, 36);
    public static final String R = Integer.toString(6, 36);
    public static final String S = Integer.toString(7, 36);
    public static final String T = Integer.toString(8, 36);
    public static final String U = Integer.toString(9, 36);
    public static final String V = Integer.toString(10, 36);
    public static final String W = Integer.toString(11, 36);
    public static final String X = Integer.toString(12, 36);
    public static final String Y = Integer.toString(13, 36);
    public static final String Z = Integer.toString(14, 36);
    /**
     * Numbering carries on across the two runs of names: H0 is index 15, directly after Z at 14,
     * and Y0 ends the run at 32.
     */
    public static final String H0 = Integer.toString(15, 36);
    public static final String I0 = Integer.toString(16, 36);
    public static final String J0 = Integer.toString(17, 36);
    public static final String K0 = Integer.toString(18, 36);
    public static final String L0 = Integer.toString(19, 36);
    public static final String M0 = Integer.toString(20, 36);
    public static final String N0 = Integer.toString(21, 36);
    public static final String O0 = Integer.toString(22, 36);
    public static final String P0 = Integer.toString(23, 36);
    public static final String Q0 = Integer.toString(24, 36);
    public static final String R0 = Integer.toString(25, 36);
    public static final String S0 = Integer.toString(26, 36);
    public static final String T0 = Integer.toString(27, 36);
    public static final String U0 = Integer.toString(28, 36);
    public static final String V0 = Integer.toString(29, 36);
    public static final String W0 = Integer.toString(30, 36);
    public static final String X0 = Integer.toString(31, 36);
    public static final String Y0 = Integer.toString(32, 36);
    /**
     * This type passes 17 to the shared creator class.
     */
    public static final i_2 Z0 = new com.applovin.exoplayer2.e.i.a0_2(17);
    /**
     * The default is built from a fresh n0_2, so every value is null.
     */
    public static final o0_2 K = new o0_2(new n0_2());

    /**
     * The builder is not copied. Because n0_2's fields are public and writable, changing them
     * after construction changes this record. That also holds for the shared default K if anything
     * writes through K.values.
     */
    public final n0_2 values;

    public o0_2(n0_2 builder) {
        this.values = builder;
    }
}
