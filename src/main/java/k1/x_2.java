package k1;

/** AdsConfiguration (media3-common internals copied into the merged creator a0_2; library glue). */
public final class x_2 implements j_2 {
    public static final String e = Integer.toString(0, 36);
    public static final i_2 f = new com.applovin.exoplayer2.e.i.a0_2(9);

    public final com.google.android.gms.internal.measurement.m4_2 v0;

    public x_2(com.google.android.gms.internal.measurement.m4_2 p0) {
        this.v0 = p0;
    }
}
