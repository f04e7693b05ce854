package k1;

/** StarRating (media3-common internals copied into the merged creator a0_2; library glue). */
public final class e1_2 extends d1_2 {
    public static final String g = Integer.toString(1, 36);
    public static final String h = Integer.toString(2, 36);
    public static final i_2 i = new com.applovin.exoplayer2.e.i.a0_2(24);
    public final Object value;

    public final int maxStars;

    public e1_2(int maxStars) {
        this.maxStars = maxStars;
        value = null;
    }

    public e1_2(int maxStars, float stars) {
        this.maxStars = maxStars;
        value = stars;
    }
}
