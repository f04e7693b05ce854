package k1;

/** StreamKey (media3-common internals copied into the merged creator a0_2; library glue). */
public final class f1_2 implements j_2 {
    public static final String f = Integer.toString(0, 36);
    public static final String g = Integer.toString(1, 36);
    public static final String h = Integer.toString(2, 36);

    public final int v0;
    public final int v1;
    public final int v2;

    public f1_2(int p0, int p1, int p2) {
        this.v0 = p0;
        this.v1 = p1;
        this.v2 = p2;
    }
}
