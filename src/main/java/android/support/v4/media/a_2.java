package android.support.v4.media;

/** an outlined string concatenation (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class a_2 {
    private a_2() {
    }

    public static String a(String text, int value) {
        return text + value;
    }
}
