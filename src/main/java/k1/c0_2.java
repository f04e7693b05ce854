package k1;

/** DrmConfiguration.Builder (media3-common internals copied into the merged creator a0_2; library glue). */
public final class c0_2  {
    public android.net.Uri b;
    public ha.m0_2 c;
    public boolean d;
    public boolean e;
    public boolean f;
    public ha.k0_2 g;
    public byte[] h;
    public final java.util.UUID scheme;

    public c0_2(java.util.UUID scheme) {
        this.scheme = scheme;
    }
}
