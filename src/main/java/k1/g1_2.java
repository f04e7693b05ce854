package k1;

/** ThumbRating (media3-common internals copied into the merged creator a0_2; library glue). */
public final class g1_2 extends d1_2 {
    public static final String g = Integer.toString(1, 36);
    public static final String h = Integer.toString(2, 36);
    public static final i_2 i = new com.applovin.exoplayer2.e.i.a0_2(25);
    public final Object value;

    public g1_2() {
        value = null;
    }

    public g1_2(boolean thumbsUp) {
        value = thumbsUp;
    }
}
