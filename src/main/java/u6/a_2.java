package u6;

/** SynchronizationException (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
