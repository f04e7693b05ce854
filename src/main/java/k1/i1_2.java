/*
 * Mutable holder of seven values, which k fills in a single call and returns. One instance can be
 * reused for many fills without allocating a new one.
 */
package k1;

/** Timeline.Period (media3-common internals copied into the merged creator a0_2; library glue). */
public final class i1_2 implements j_2 {
    public static final String j = Integer.toString(0, 36);
    public static final String k = Integer.toString(1, 36);
    public static final String l = Integer.toString(2, 36);
    public static final String m = Integer.toString(3, 36);
    public static final String n = Integer.toString(4, 36);

    /**
     * These fields are public and not final; until k is called they hold Java defaults (null, 0,
     * false).
     */
    public Object id, uid;
    public int windowIndex;
    public long durationUs, positionInWindowUs;
    public b_2 adPlaybackState;
    public boolean isPlaceholder;

    /**
     * Overwrites all seven fields and returns this so calls can chain. Values from an earlier fill
     * are fully replaced, and no argument is checked.
     */
    public i1_2 k(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, b_2 adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
