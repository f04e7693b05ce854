package period;

import source.TrackGroupSet;

/**
 * A media period made of several stream wrappers: it is prepared once all of them are.
 */
public class MediaPeriodGroup {
    public int pendingPrepareCount;
    public StreamWrapper[] wrappers = new StreamWrapper[0];
    public TrackGroupSet trackGroups;
    public Callback callback;

    /** Told when the period is prepared and when it wants to continue loading. */
    public interface Callback {
        void onPrepared(MediaPeriodGroup period);

        void onContinueLoading(MediaPeriodGroup period);
    }
}
