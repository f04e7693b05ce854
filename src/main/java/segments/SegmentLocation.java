package segments;

/**
 * Where a media segment is: its url and byte range.
 */
public class SegmentLocation {
    public final String url;
    public final long start;
    public final long length;

    public SegmentLocation(String url, long start, long length) {
        this.url = url;
        this.start = start;
        this.length = length;
    }
}
