package k1;

/** Rating (media3-common internals copied into the merged creator a0_2; library glue). */
public abstract class d1_2 implements j_2 {
    public static final String c = Integer.toString(0, 36);
    public static final i_2 d = new com.applovin.exoplayer2.e.i.a0_2(23);
}
