package io.flutter.embedding.engine.systemchannels;

/**
 * One upstream source the local server relays (a stream_url row): its URL, request headers as a
 * JSON object, user agent and size.
 */
public final class PlatformChannel {
    private String uid = "";
    private String url = "";
    private String headers = "";
    private String userAgent = "";
    private long size;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers == null ? "" : headers;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent == null ? "" : userAgent;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
