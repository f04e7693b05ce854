/*
 * Holds a private copy of a track-group array that is read by index.
 */
package source;

import tracks.TrackGroupEntry;

/**
 * An immutable array of track groups.
 */
public final class TrackGroupSet {
    public final int length;
    private final TrackGroupEntry[] groups;

    public TrackGroupSet(TrackGroupEntry[] groups) {
        // Only the array is copied; the entries are still shared with the caller.
        this.groups = groups.clone();
        this.length = groups.length;
    }

    public TrackGroupEntry get(int index) {
        return groups[index];
    }
}
