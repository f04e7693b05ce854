/*
 * Wraps one j0_2 builder so it can be stored as a Bundle value, with keys "0" to "6" and creator
 * 16.
 */
package k1;

/** SubtitleConfiguration (media3-common internals copied into the merged creator a0_2; library glue). */
public final class k0_2 implements j_2 {
    public static final String j = Integer.toString(0, 36);
    public static final String k = Integer.toString(1, 36);
    public static final String l = Integer.toString(2, 36);
    public static final String m = Integer.toString(3, 36);
    public static final String n = Integer.toString(4, 36);
    public static final String o = Integer.toString(5, 36);
    public static final String p = Integer.toString(6, 36);
    public static final i_2 q = new com.applovin.exoplayer2.e.i.a0_2(16);

    /**
     * The builder is shared, not copied: j0_2's fields are public and not final, so edits after
     * construction are visible here. Only its uri is fixed.
     */
    public final j0_2 v0;

    public k0_2(j0_2 p0) {
        this.v0 = p0;
    }
}
