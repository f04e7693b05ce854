package app.bridge;

/** The cast client: j its listener binder. */
public class c0_2 {
    public final b0_2 j = new b0_2();
}
