/*
 * Plain mutable holder with getters and setters and no validation. Only the two subtitle setters
 * turn null into "", so the subtitle getters never return null. The numeric fields start at 0,
 * except the speed, which starts at 1.0.
 */
package io.flutter.embedding.engine;

/**
 * One row of the player_log table: the saved player state of one video (uid). Null strings read
 * from the table become "".
 */
public final class FlutterEngineCache {
    private String subtitleUrl = "";
    private String subtitleTitle = "";
    private boolean subtitleHasDisable;
    private int resizeMode;
    private int displayMode;
    /**
     * Starts at normal speed, so a fresh object plays at the regular rate rather than at 0.
     */
    private float playbackSpeed = 1.0f;
    private long lastPosition;

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    /**
     * Storing "" for null lets callers test for no subtitle with isEmpty() instead of a null
     * check.
     */
    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl == null ? "" : subtitleUrl;
    }

    public String getSubtitleTitle() {
        return subtitleTitle;
    }

    public void setSubtitleTitle(String subtitleTitle) {
        this.subtitleTitle = subtitleTitle == null ? "" : subtitleTitle;
    }

    public boolean getSubtitleHasDisable() {
        return subtitleHasDisable;
    }

    public void setSubtitleHasDisable(boolean subtitleHasDisable) {
        this.subtitleHasDisable = subtitleHasDisable;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }
}
