package n1;

/** ListenerSet.Event (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface k_2 {
    void invoke(Object listener);
}
