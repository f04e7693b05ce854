/*
 * Holds a transport's backend name, extras bytes and priority. The static a() returns a new
 * VideoInfoBinding, built with the argument 0 on every call.
 */
package n6;

/** TransportContext (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public final class i_2 {
    public final String backendName;
    public final byte[] extras;
    public final Object priority;

    public i_2(String backendName, byte[] extras, Object priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** builder() */
    public static app.receiver.VideoInfoBinding a() {
        return new app.receiver.VideoInfoBinding(0);
    }
}
