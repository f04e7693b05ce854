/*
 * Holds the descriptive fields of one media item through plain getters and setters with no checks:
 * name, path, numeric uid, date and duration text, pixel height and width, byte size, content type
 * and resolution text. String fields start empty rather than null and numeric fields start at
 * zero, so a new instance reads as blank until its setters run. Setters store whatever they are
 * given, null included.
 */
package io.flutter.plugin.common;

import ui.ViewBinder;

public final class Media {
    /**
     * Set once at construction from ViewBinder.randomColor() and narrowed to int; with no setter
     * it stays fixed for the life of the object.
     */
    private final int color = (int) ViewBinder.randomColor();
    private String displayName = "";
    private String path = "";
    private int uid;
    /**
     * Date and duration are kept as text and never parsed, so whatever format is passed in is
     * returned unchanged.
     */
    private String date = "";
    private String duration = "";
    /**
     * Height, width and size stay 0 until set, and no unit or range is enforced.
     */
    private int height;
    private int width;
    private long size;
    private String contentType = "";
    private String resolution = "";

    public final int getColor() {
        return this.color;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getUid() {
        return this.uid;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getResolution() {
        return this.resolution;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
