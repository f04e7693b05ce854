package ha;

/** ImmutableList (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public class k0_2<E> extends f0_2<E> {
    public k0_2() {
    }

    public k0_2(java.util.Collection<? extends E> items) {
        super(items);
    }

    /** copyOf */
    public static <E> k0_2<E> A(java.util.Collection<? extends E> items) {
        return new k0_2<>(items);
    }
}
