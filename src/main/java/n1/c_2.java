package n1;

/** Consumer (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface c_2 {
    void accept(Object value);
}
