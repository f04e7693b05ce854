package v8;

/** The measurement scion: k its logger; r() refuses work outside the scion's own thread. */
public final class d3_2 {
    public final j2_2 k = new j2_2();

    public static void e(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public void r() {
        throw new IllegalStateException("Unexpected call on client side");
    }
}
