package yb;

/** DefaultUserAgentPublisher (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class b_2 {
    public final java.util.Set libraries;
    public final c_2 registrar;

    public b_2(java.util.Set libraries, c_2 registrar) {
        this.libraries = libraries;
        this.registrar = registrar;
    }
}
