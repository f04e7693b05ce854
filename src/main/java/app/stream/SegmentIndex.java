/*
 * Maps segment numbers to start times, durations and locations, and maps times back to numbers,
 * all in microseconds. The availability methods also take the period duration and the current Unix
 * time in microseconds.
 */
package app.stream;

import segments.SegmentLocation;

/**
 * Index of the segments of a stream representation.
 */
public interface SegmentIndex {
    long getTimeUs(long segmentNum);

    long getCount(long periodDurationUs);

    long findIndex(long timeUs, long periodDurationUs);

    long getNextAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    long getFirstIndex();

    long getFirstAvailableIndex(long periodDurationUs, long nowUnixTimeUs);

    long getAvailableCount(long periodDurationUs, long nowUnixTimeUs);

    long getDurationUs(long segmentNum, long periodDurationUs);

    SegmentLocation getLocation(long segmentNum);

    boolean isFixed();
}
