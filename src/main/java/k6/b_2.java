package k6;

/** Encoding (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface b_2 {

}
