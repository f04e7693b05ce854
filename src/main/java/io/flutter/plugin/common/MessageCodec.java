/*
 * Describes one subtitle track, with Gson names for its url, MIME type and language, and converts
 * it for either player. getMediaItemSubtitleConfiguration feeds a Media3 subtitle configuration.
 * getMediaTrack builds a Cast text track and routes SubRip sources through a local server address
 * supplied by the caller. Other MIME types keep their original url.
 */
package io.flutter.plugin.common;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.cast.MediaTrack;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import androidx.media3.common.MediaItem;

import text.Encodings;

public final class MessageCodec {
    @SerializedName("url")
    private String url = "";

    @SerializedName("mime_type")
    private String mimeType = "application/x-subrip";

    @SerializedName("language")
    private String language = "";
    /**
     * Starts at 100000 and changes only through setSize; within this class it is only read back by
     * getSize.
     */
    private long size = 100000;

    public final String getLanguage() {
        return this.language;
    }

    public final MediaItem.SubtitleConfiguration getMediaItemSubtitleConfiguration() {
        // The url is parsed without validation, and the language and MIME type are copied into the
        // builder as they stand.
        MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(this.url));
        builder.setLanguage(this.language);
        builder.setMimeType(this.mimeType);
        return builder.build();
    }

    public final MediaTrack getMediaTrack(long trackId, String localhost) {
        String trackUrl = this.url;
        // Objects.equals tolerates a null mimeType, which falls through to the raw url.
        if (Objects.equals(this.mimeType, "application/x-subrip")) {
            // SubRip subtitles are served through the local server as WebVTT
            String url = this.url;
            byte[] bytes = url.getBytes(Encodings.CHARSET);
            // URL-safe and unwrapped, so the text stays one path segment; TaskDispatcher decodes
            // it with the same flags.
            String encoded = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
            trackUrl = localhost + "/sub/" + encoded + ".vtt";
        }
        // The language doubles as the visible track name, and every track is built as a text track
        // with the subtitles subtype.
        return new MediaTrack.Builder(trackId, MediaTrack.TYPE_TEXT).setContentId(trackUrl).setName(this.language).setSubtype(MediaTrack.SUBTYPE_SUBTITLES).build();
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
