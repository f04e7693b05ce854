package app.bridge;

/**
 * Status of the media on a cast device, with its live seekable range.
 */
public class MediaStatusInfo {
    public LiveRange liveRange;

    /** Seekable range of a live stream, in ms. */
    public static class LiveRange {
        public long start;
        public long end;
        public boolean movingWindow;
        public boolean liveDone;
    }
}
