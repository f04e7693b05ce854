/*
 * Wraps one VideoInfoBinding so it can be stored as a Bundle value, with keys "0" to "2" and
 * creator 15.
 */
package k1;

/** RequestMetadata (media3-common internals copied into the merged creator a0_2; library glue). */
public final class h0_2 implements j_2 {
    public static final String g = Integer.toString(0, 36);
    public static final String h = Integer.toString(1, 36);
    public static final String i = Integer.toString(2, 36);
    public static final i_2 j = new com.applovin.exoplayer2.e.i.a0_2(15);
    /**
     * Shared default instance, built once when the class loads; l0_2's default item reuses it.
     */
    public static final h0_2 f = new h0_2(new app.receiver.VideoInfoBinding(7));

    public final app.receiver.VideoInfoBinding v0;

    public h0_2(app.receiver.VideoInfoBinding p0) {
        this.v0 = p0;
    }
}
