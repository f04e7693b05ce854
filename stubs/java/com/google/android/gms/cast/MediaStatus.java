// Stand-in for the Google Cast SDK's MediaStatus: the player state, position and media the cast device reports.
package com.google.android.gms.cast;

public class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;

    private final MediaInfo mediaInfo;
    private final int playerState;
    private final int idleReason;
    private final long streamPosition;
    private final double streamVolume;

    public MediaStatus(MediaInfo mediaInfo, int playerState, int idleReason, long streamPosition, double streamVolume) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamPosition = streamPosition;
        this.streamVolume = streamVolume;
    }

    public MediaInfo getMediaInfo() { return mediaInfo; }
    public int getPlayerState() { return playerState; }
    public int getIdleReason() { return idleReason; }
    public long getStreamPosition() { return streamPosition; }
    public double getStreamVolume() { return streamVolume; }
}
