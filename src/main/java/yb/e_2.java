package yb;

/** a merged library callback (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface e_2 {

}
