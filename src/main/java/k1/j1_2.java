/*
 * Mutable holder of fifteen public fields. A single call to b overwrites fourteen of them and
 * returns this for chaining. The class also declares thirteen base-36 Bundle keys and a shared
 * marker object u.
 */
package k1;

/** Timeline.Window (media3-common internals copied into the merged creator a0_2; library glue). */
public final class j1_2 implements j_2 {
    /**
     * Keys are indices 0 to 12 written in base 36, so 0 to 9 give "0" to "9", 10 gives "a", 11
     * gives "b" and 12 gives "c".
     */
    public static final String w = Integer.toString(0, 36);
    public static final String x = Integer.toString(1, 36);
    public static final String y = Integer.toString(2, 36);
    public static final String z = Integer.toString(3, 36);
    public static final String A = Integer.toString(4, 36);
    public static final String B = Integer.toString(5, 36);
    public static final String C = Integer.toString(6, 36);
    public static final String D = Integer.toString(7, 36);
    public static final String E = Integer.toString(8, 36);
    public static final String F = Integer.toString(9, 36);
    public static final String G = Integer.toString(10, 36);
    public static final String H = Integer.toString(11, 36);
    public static final String I = Integer.toString(12, 36);
    /**
     * A plain Object with no state; only its identity can be compared, and it is created once when
     * the class loads.
     */
    public static final Object u = new Object();

    public Object uid, manifest;
    public l0_2 mediaItem;
    public long presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs;
    /**
     * b never writes n, so n keeps whatever a caller set earlier, or false on a new instance.
     */
    public boolean isSeekable, isDynamic, n;
    public f0_2 liveConfiguration;
    public long defaultPositionUs, durationUs, positionInFirstPeriodUs;
    public int firstPeriodIndex, lastPeriodIndex;

    /**
     * Assigns every argument as given and returns this. No check ensures that firstPeriodIndex is
     * at most lastPeriodIndex or that the durations are non-negative.
     */
    public j1_2 b(Object uid, l0_2 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, f0_2 liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        return this;
    }
}
