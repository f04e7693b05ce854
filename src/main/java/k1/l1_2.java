package k1;

/** TrackGroup (media3-common internals copied into the merged creator a0_2; library glue). */
public final class l1_2 implements j_2 {
    public static final String h = Integer.toString(0, 36);
    public static final String i = Integer.toString(1, 36);

    public final String v0;
    public final v_2[] v1;

    public l1_2(String p0, v_2[] p1) {
        this.v0 = p0;
        this.v1 = p1;
    }
}
