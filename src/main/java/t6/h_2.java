package t6;

/** SQLiteEventStore.Function (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface h_2 {
    Object apply(Object input);
}
