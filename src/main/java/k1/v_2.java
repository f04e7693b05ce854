/*
 * Immutable record built by copying fields of a u_2 builder into final fields, once, at
 * construction. It declares thirty-one base-36 Bundle keys, a creator, a shared default K and a
 * helper e that derives indexed sub-keys.
 */
package k1;

/** Format (media3-common internals copied into the merged creator a0_2; library glue). */
public final class v_2 implements j_2 {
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
    /**
     * Index 12 is named Y, so there is no key called X, but the numbering stays continuous.
     */
    public static final String Y = Integer.toString(12, 36);
    public static final String Z = Integer.toString(13, 36);
    public static final String H0 = Integer.toString(14, 36);
    public static final String I0 = Integer.toString(15, 36);
    public static final String J0 = Integer.toString(16, 36);
    public static final String K0 = Integer.toString(17, 36);
    public static final String L0 = Integer.toString(18, 36);
    public static final String M0 = Integer.toString(19, 36);
    public static final String N0 = Integer.toString(20, 36);
    public static final String O0 = Integer.toString(21, 36);
    public static final String P0 = Integer.toString(22, 36);
    public static final String Q0 = Integer.toString(23, 36);
    public static final String R0 = Integer.toString(24, 36);
    public static final String S0 = Integer.toString(25, 36);
    public static final String T0 = Integer.toString(26, 36);
    public static final String U0 = Integer.toString(27, 36);
    public static final String V0 = Integer.toString(28, 36);
    public static final String W0 = Integer.toString(29, 36);
    public static final String X0 = Integer.toString(30, 36);
    public static final i_2 Y0 = new com.applovin.exoplayer2.e.i.a0_2(6);
    /**
     * The default comes from an untouched u_2, so its strings and l are null and its numbers are
     * 0.
     */
    public static final v_2 K = new v_2(new u_2());

    public final String c, d, e, k, m, n;
    /**
     * Each field is final and assigned exactly once, in the constructor.
     */
    public final int f, g, h, i, o, s, t, v, y, A, B, C, D, E, F, G, H, I;
    public final r0_2 l;
    public final long r;
    public final float u, w;

    public v_2(u_2 b) {
        c = b.a; d = b.b; e = b.c; f = b.d; g = b.e; h = b.f; i = b.g; k = b.h; l = b.i; m = b.j; n = b.k;
        o = b.l; r = b.o; s = b.p; t = b.q; u = b.r; v = b.s; w = b.t; y = b.v;
        A = b.x; B = b.y; C = b.z; D = b.A; E = b.B; F = b.C; G = b.D; H = b.E; I = b.F;
    }

    /** The key of the index-th initialisation data entry. */
    public static String e(int index) {
        // X0 is index 30, "u" in base 36, so e(0) gives "u_0" and e(37) gives "u_11" because 37 is
        // "11" in base 36. A negative index keeps its minus sign, as in "u_-1".
        return X0 + "_" + Integer.toString(index, 36);
    }
}
