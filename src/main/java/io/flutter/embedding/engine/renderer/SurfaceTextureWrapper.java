/*
 * Key/value pair filled through the chainable set. set turns a null value into "", so getValue
 * never returns null; the key is stored as given.
 */
package io.flutter.embedding.engine.renderer;

/**
 * One key/value row of the player's media-info table.
 */
public final class SurfaceTextureWrapper {
    private String key = "";
    private String value = "";

    public SurfaceTextureWrapper set(String key, String value) {
        this.key = key;
        this.value = value == null ? "" : value;
        return this;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
