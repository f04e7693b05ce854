package k1;

/** SubtitleConfiguration.Builder (media3-common internals copied into the merged creator a0_2; library glue). */
public final class j0_2  {
    public String a;
    public String e;
    public int b;
    public int c;
    public String f;
    public String g;
    public final android.net.Uri uri;

    public j0_2(android.net.Uri uri) {
        this.uri = uri;
    }
}
