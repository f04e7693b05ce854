package clock;

import android.os.SystemClock;

import app.bridge.MediaStatusInfo;

/**
 * The media clock of a cast session: the last status and when it arrived.
 */
public class MediaClock {
    public MediaStatusInfo status;
    public long statusTimeMs = SystemClock.elapsedRealtime();

    /** Projects a position forward by the time passed since the last status, at the given rate. */
    public long project(double rate, long position, long unused) {
        long elapsed = SystemClock.elapsedRealtime() - statusTimeMs;
        return position + (long) (elapsed * rate);
    }

    /** The live range end, moved forward while the window moves. */
    public long getLiveEnd() {
        if (status == null || status.liveRange == null) {
            return 0L;
        }
        long end = status.liveRange.end;
        if (status.liveRange.movingWindow && !status.liveRange.liveDone) {
            end = project(1.0d, end, -1L);
        }
        return end;
    }
}
