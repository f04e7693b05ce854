package ha;

/** ImmutableCollection: a list fixed at creation (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public class f0_2<E> extends java.util.ArrayList<E> {
    public f0_2() {
    }

    public f0_2(java.util.Collection<? extends E> items) {
        super(items);
    }
}
