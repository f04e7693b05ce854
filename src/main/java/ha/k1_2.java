package ha;

/** RegularImmutableMap (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class k1_2 {
    public static final m0_2 i = new m0_2(java.util.Collections.emptyMap());

    private k1_2() {
    }
}
