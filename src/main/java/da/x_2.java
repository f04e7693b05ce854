package da;

/** a merged library callback (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface x_2 {

}
