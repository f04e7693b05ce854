/*
 * Mutable request record with plain getters and setters that check nothing. String fields start as
 * "" and numbers at 0, so an unset field reads as empty rather than null. The header map is
 * created once and handed out by reference, so callers fill it directly instead of through a
 * setter.
 */
package io.flutter.embedding.engine.systemchannels;

import java.util.HashMap;
import java.util.Map;

/**
 * One request to the local stream server as StreamServer parses it: method, the uid and kind taken
 * from the path, the lower-cased headers, and the byte range to answer.
 */
public final class PlatformViewsChannel {
    private String method = "";
    private String uid = "";
    private String contentType = "";
    private String location = "";
    private String type = "";
    /**
     * This map is final and never replaced. getHeaders exposes this same map, which is not
     * synchronised, for both filling and reading.
     */
    private final Map<String, String> headers = new HashMap<>();
    /**
     * hasRange tells a request with a range apart from one without. rangeStart and rangeEnd alone
     * cannot do this, because both default to 0.
     */
    private boolean hasRange;
    private long rangeStart;
    private long rangeEnd;
    /**
     * The setter stores any value. Keeping it consistent with rangeStart and rangeEnd is up to the
     * caller.
     */
    private long contentLength;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the live map, not a copy; changes made through it are seen by every later reader of
     * this request.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean getHasRange() {
        return hasRange;
    }

    public void setHasRange(boolean hasRange) {
        this.hasRange = hasRange;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(long rangeStart) {
        this.rangeStart = rangeStart;
    }

    public long getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(long rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
