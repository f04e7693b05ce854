package w1;

/** DrmSessionEventListener.EventDispatcher (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface n_2 {
    void d(int state);
}
