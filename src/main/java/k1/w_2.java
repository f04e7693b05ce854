package k1;

/** HeartRating (media3-common internals copied into the merged creator a0_2; library glue). */
public final class w_2 extends d1_2 {
    public static final String g = Integer.toString(1, 36);
    public static final String h = Integer.toString(2, 36);
    public static final i_2 i = new com.applovin.exoplayer2.e.i.a0_2(7);
    public final Object value;

    public w_2() {
        value = null;
    }

    public w_2(boolean heart) {
        value = heart;
    }
}
