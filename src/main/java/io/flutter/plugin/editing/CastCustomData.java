package io.flutter.plugin.editing;

/**
 * The cast customData for DRM playback: {"exoPlayerConfig":{"licenseUrl":...}}, sent with the
 * media so the receiver can fetch licences.
 */
public final class CastCustomData {
    private final ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();

    public final ExoPlayerConfig getExoPlayerConfig() {
        return this.exoPlayerConfig;
    }
}
