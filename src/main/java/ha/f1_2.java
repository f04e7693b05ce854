package ha;

/** RegularImmutableList (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class f1_2<E> extends k0_2<E> {
    public static final f1_2 g = new f1_2(java.util.Collections.emptyList());

    public f1_2(java.util.Collection<? extends E> items) {
        super(items);
    }
}
