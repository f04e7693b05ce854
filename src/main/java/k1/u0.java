package k1;

/** PercentageRating (media3-common internals copied into the merged creator a0_2; library glue). */
public final class u0 extends d1_2 {
    public static final String f = Integer.toString(1, 36);
    public static final i_2 g = new com.applovin.exoplayer2.e.i.a0_2(18);
    public final Object value;

    public u0() {
        value = null;
    }

    public u0(float percent) {
        value = percent;
    }
}
