package ha;

/** ImmutableMap (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public class m0_2<K, V> extends java.util.HashMap<K, V> {
    public m0_2(java.util.Map<? extends K, ? extends V> entries) {
        super(entries);
    }

    /** copyOf */
    public static <K, V> m0_2<K, V> c(java.util.Map<? extends K, ? extends V> entries) {
        return new m0_2<>(entries);
    }
}
