package w6;

/** PriorityMapping (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class a_2 {
    private a_2() {
    }

    /** valueOf: the priority for its stored int. */
    public static Integer b(int value) {
        return value;
    }
}
