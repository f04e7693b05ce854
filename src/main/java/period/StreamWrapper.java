package period;

import source.TrackGroupSet;

/**
 * One sample stream of a media period, with the track groups it exposes once prepared.
 */
public class StreamWrapper {
    public TrackGroupSet trackGroups;
    public boolean prepared;

    public void ensurePrepared() {
        if (!prepared || trackGroups == null) {
            throw new IllegalStateException();
        }
    }
}
