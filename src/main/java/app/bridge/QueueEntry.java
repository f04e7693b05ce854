package app.bridge;

import com.google.android.gms.cast.MediaInfo;

/**
 * An item of a cast queue.
 */
public class QueueEntry {
    public MediaInfo media;
}
