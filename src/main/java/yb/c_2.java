package yb;

/** GlobalLibraryVersionRegistrar (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class c_2 {
    /** The shared instance, made on first use. */
    public static c_2 d;

    public final java.util.Set<a_2> versions = new java.util.HashSet<>();

    public c_2(int unused) {
    }
}
