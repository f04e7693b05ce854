/*
 * Holds the remote media state that progress calculations read: plain fields for media info, the
 * live and loading flags and the position, plus a MediaClock. Only getMediaStatus synchronizes;
 * the other getters read their fields directly.
 */
package remote;

import app.bridge.MediaStatusInfo;
import app.bridge.QueueEntry;

import clock.MediaClock;

import com.google.android.gms.cast.MediaInfo;

/**
 * The remote media client's view of the playing media, as the cast progress maths read it.
 */
public class PlaybackClock {
    /**
     * getMediaStatus holds this lock while it reads mediaClock.status.
     */
    public final Object lock = new Object();
    public final MediaClock mediaClock = new MediaClock();
    public MediaInfo mediaInfo;
    public QueueEntry preloadedItem;
    public boolean liveStream;
    public boolean loadingNextItem;
    public long streamPosition;

    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    public boolean isLiveStream() {
        return liveStream;
    }

    public boolean isLoadingNextItem() {
        return loadingNextItem;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public boolean isLiveSeekable() {
        MediaStatusInfo status = getMediaStatus();
        // Live seeking needs a status that carries a live range; with no status the answer is
        // false.
        return status != null && status.liveRange != null;
    }

    public MediaStatusInfo getMediaStatus() {
        synchronized (lock) {
            return mediaClock.status;
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public QueueEntry getPreloadedItem() {
        return preloadedItem;
    }

    public long getStreamDuration() {
        // With no media loaded the duration is 0 instead of an exception.
        return mediaInfo == null ? 0L : mediaInfo.getStreamDuration();
    }
}
