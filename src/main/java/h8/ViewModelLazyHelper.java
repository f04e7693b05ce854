package h8;

/** Assertions (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class ViewModelLazyHelper {
    private ViewModelLazyHelper() {
    }

    /** checkArgument */
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
