package yb;

/** LibraryVersion (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
