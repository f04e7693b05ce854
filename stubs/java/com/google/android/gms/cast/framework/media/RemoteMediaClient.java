// Stand-in for the Google Cast SDK's RemoteMediaClient, with the stand-in cast device behind it: it keeps the loaded
// media, plays / pauses / seeks, reports position, and fetches the media and text-track URLs it is given
// over HTTP (as a receiver would), so whatever serves them is exercised. Callbacks run on the caller's thread.
package com.google.android.gms.cast.framework.media;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Commands return nothing and change state at once, where the SDK returns pending results from its
 * receiver; the state never becomes buffering, so isBuffering stays false, and playing on past the
 * duration keeps reporting playing at the end instead of going idle.
 */
public class RemoteMediaClient {

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }
    }

    /** Stand-in only: one HTTP fetch the device made (code -1 when the connection failed). */
    public static final class Fetch {
        public final String url;
        public final int code;
        public final String contentType;
        public final byte[] body;

        Fetch(String url, int code, String contentType, byte[] body) {
            this.url = url;
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final int MAX_BODY = 4 * 1024 * 1024;

    private final List<Callback> callbacks = new ArrayList<>();
    private final List<Fetch> fetches = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService fetcher = Executors.newSingleThreadExecutor();
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private long position;
    private long playingSince;
    private double rate = 1.0;
    private TextTrackStyle textTrackStyle;

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) { callbacks.remove(callback); }

    public void load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        position = Math.max(0L, request.getCurrentTime());
        rate = request.getPlaybackRate();
        setState(Boolean.FALSE.equals(request.getAutoplay()) ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING);
        fetch(mediaInfo.getContentId(), true);
        if (mediaInfo.getMediaTracks() != null) {
            for (MediaTrack track : mediaInfo.getMediaTracks()) fetch(track.getContentId(), false);
        }
        for (Callback c : new ArrayList<>(callbacks)) c.onMetadataUpdated();
        notifyStatus();
    }

    public void play() {
        if (mediaInfo != null && playerState == MediaStatus.PLAYER_STATE_PAUSED) {
            setState(MediaStatus.PLAYER_STATE_PLAYING);
            notifyStatus();
        }
    }

    public void pause() {
        if (mediaInfo != null && playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            setState(MediaStatus.PLAYER_STATE_PAUSED);
            notifyStatus();
        }
    }

    public void togglePlayback() {
        if (isPlaying()) pause(); else play();
    }

    public void seek(MediaSeekOptions options) {
        if (mediaInfo == null) return;
        long duration = getStreamDuration();
        position = Math.max(0L, duration > 0 ? Math.min(options.getPosition(), duration) : options.getPosition());
        playingSince = SystemClock.elapsedRealtime();
        notifyStatus();
    }

    /**
     * The style is only kept, never sent or read, unlike the SDK, which forwards it to the
     * receiver and returns a pending result.
     */
    public void setTextTrackStyle(TextTrackStyle style) { textTrackStyle = style; }

    public boolean isPlaying() { return playerState == MediaStatus.PLAYER_STATE_PLAYING; }
    public boolean isPaused() { return playerState == MediaStatus.PLAYER_STATE_PAUSED; }
    public boolean isBuffering() { return playerState == MediaStatus.PLAYER_STATE_BUFFERING; }
    public MediaInfo getMediaInfo() { return mediaInfo; }

    public long getStreamDuration() { return mediaInfo == null ? 0L : Math.max(0L, mediaInfo.getStreamDuration()); }

    public long getApproximateStreamPosition() {
        long now = position;
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) now += (long) ((SystemClock.elapsedRealtime() - playingSince) * rate);
        long duration = getStreamDuration();
        return duration > 0 ? Math.min(now, duration) : now;
    }

    /** Stand-in only (tests): waits until the device made at least count fetches, and returns all it made. */
    public List<Fetch> awaitFetches(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (fetches.size() < count && System.currentTimeMillis() < end) Thread.sleep(20);
        synchronized (fetches) {
            return new ArrayList<>(fetches);
        }
    }

    private void setState(int state) {
        position = getApproximateStreamPosition();
        playingSince = SystemClock.elapsedRealtime();
        playerState = state;
    }

    private void notifyStatus() {
        for (Callback c : new ArrayList<>(callbacks)) c.onStatusUpdated();
    }

    private void fetch(final String url, final boolean media) {
        if (url == null) return;
        fetcher.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                if (media) connection.setRequestProperty("Range", "bytes=0-");
                int code = connection.getResponseCode();
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        byte[] buffer = new byte[16384];
                        int n;
                        while (out.size() < MAX_BODY && (n = stream.read(buffer)) != -1) out.write(buffer, 0, n);
                    }
                }
                fetches.add(new Fetch(url, code, connection.getContentType(), out.toByteArray()));
            } catch (IOException | RuntimeException e) {
                fetches.add(new Fetch(url, -1, null, new byte[0]));
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }
}
