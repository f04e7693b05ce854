/*
 * Wraps one c0_2 builder so it can be stored as a Bundle value. It declares eight keys, "0" to
 * "7", and passes 11 to the creator.
 */
package k1;

/** DrmConfiguration (media3-common internals copied into the merged creator a0_2; library glue). */
public final class d0_2 implements j_2 {
    public static final String k = Integer.toString(0, 36);
    public static final String l = Integer.toString(1, 36);
    public static final String m = Integer.toString(2, 36);
    public static final String n = Integer.toString(3, 36);
    public static final String o = Integer.toString(4, 36);
    public static final String p = Integer.toString(5, 36);
    public static final String q = Integer.toString(6, 36);
    public static final String r = Integer.toString(7, 36);
    public static final i_2 s = new com.applovin.exoplayer2.e.i.a0_2(11);

    /**
     * Only this reference is final; the c0_2 fields it points to stay public and writable, so
     * later edits to the builder show through here.
     */
    public final c0_2 v0;

    public d0_2(c0_2 p0) {
        this.v0 = p0;
    }
}
