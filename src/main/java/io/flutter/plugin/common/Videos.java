/*
 * Carries one playable video as mapped by Gson: url, title, MIME type, request and DRM headers,
 * licence URL, user agent, poster, size, expiry and a list of subtitle tracks. Besides plain
 * accessors, three methods classify the video. isLocalVideos separates http urls from everything
 * else, while needSocket and videoNeedSocket report whether subtitles, headers, a user agent or a
 * non-http url are present. Collections and most text fields start empty, but licenceUrl,
 * userAgent and uuid start null.
 */
package io.flutter.plugin.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import text.StringUtils;

import ui.ViewBinder;

public final class Videos {
    @SerializedName("expired")
    private long expired;
    @SerializedName("uuid")
    private UUID uuid;

    @SerializedName("title")
    private String title = "";
    /**
     * Fixed at construction from ViewBinder.randomColor(), has no JSON name and no setter.
     */
    private final int color = (int) ViewBinder.randomColor();

    @SerializedName("url")
    private String url = "";

    @SerializedName("uid")
    private String uid = "";

    @SerializedName("mime_type")
    private String mimeType = "video/mp4";

    /**
     * LinkedHashMap keeps headers in insertion order. setHeaders and setListSubtitleURL must not
     * receive null, since needSocket and videoNeedSocket call isEmpty on these fields without a
     * check.
     */
    @SerializedName("headers")
    private Map<String, String> headers = new LinkedHashMap();
    @SerializedName("list_subtitle_url")
    private List<MessageCodec> listSubtitleURL = new ArrayList();

    @SerializedName("poster")
    private String poster = "";

    @SerializedName("size")
    private long size;

    @SerializedName("drm_headers")
    private Map<String, String> drmHeaders = new LinkedHashMap();

    /**
     * licenceUrl and userAgent start null rather than empty, unlike the other text fields, so
     * readers must handle null.
     */
    @SerializedName("licence_url")
    private String licenceUrl;

    @SerializedName("user_agent")
    private String userAgent;

    public final int getColor() {
        return this.color;
    }

    public final Map<String, String> getDrmHeaders() {
        return this.drmHeaders;
    }

    public final long getExpired() {
        return this.expired;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final String getLicenceUrl() {
        return this.licenceUrl;
    }

    public final List<MessageCodec> getListSubtitleURL() {
        return this.listSubtitleURL;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getPoster() {
        return this.poster;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final UUID getUuid() {
        return this.uuid;
    }

    public final boolean isLocalVideos() {
        return !StringUtils.startsWith(this.url, "http");
    }

    /**
     * Returns false only when all four conditions hold: no subtitles, no headers, a null or empty
     * user agent, and an http or https url. Any one of those present makes it true. For example, a
     * local file with nothing else set gives true, and a bare https url gives false.
     */
    public final boolean needSocket() {
        String userAgent;
        if (this.listSubtitleURL.isEmpty() && this.headers.isEmpty() && ((userAgent = this.userAgent) == null || userAgent.length() == 0) && StringUtils.startsWith(this.url, "http")) {
            return false;
        }
        return true;
    }

    public final void setDrmHeaders(Map<String, String> drmHeaders) {
        this.drmHeaders = drmHeaders;
    }

    public final void setExpired(long expired) {
        this.expired = expired;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public final void setLicenceUrl(String licenceUrl) {
        this.licenceUrl = licenceUrl;
    }

    public final void setListSubtitleURL(List<MessageCodec> listSubtitleURL) {
        this.listSubtitleURL = listSubtitleURL;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setPoster(String poster) {
        this.poster = poster;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Narrower than needSocket because it ignores subtitles and the url. It is true only when
     * headers exist or the user agent is non-empty, so a local file with nothing else set gives
     * false here but true from needSocket.
     */
    public final boolean videoNeedSocket() {
        String userAgent = this.userAgent;
        if (this.headers.isEmpty()) {
            if (userAgent == null || userAgent.length() == 0) {
                return false;
            }
            return true;
        }
        return true;
    }
}
