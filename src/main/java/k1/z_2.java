package k1;

/** ClippingConfiguration.Builder (media3-common internals copied into the merged creator a0_2; library glue). */
public final class z_2  {
    public long a;
    public long b;
    public boolean c;
    public boolean d;
    public boolean e;
}
