package q7;

/** The shared cast context as analytics reads it: o the instance, e its options (c: receiver app id). */
public final class b_2 {
    public static final class Options {
        public String c;
    }

    public static final v7.b_2 m = new v7.b_2("CastContext");
    public static b_2 o;

    public final Options e = new Options();
}
