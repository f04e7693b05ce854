package k1;

/** ClippingProperties (media3-common internals copied into the merged creator a0_2; library glue). */
public final class b0_2 extends a0_2 {
    public static final b0_2 o = new b0_2(new z_2());

    public b0_2(z_2 builder) {
        super(builder);
    }
}
