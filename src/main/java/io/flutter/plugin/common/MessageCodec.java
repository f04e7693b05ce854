package io.flutter.plugin.common;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.cast.MediaTrack;

import ec.b_2;

import java.util.Objects;

import k1.j0_2;
import k1.k0_2;

import text.Encodings;

/**
 * One subtitle entry. The MIME type defaults to SubRip, so an entry that never sets it takes the
 * local-server path in getMediaTrack.
 */
public final class MessageCodec {
    @b_2("url")
    private String url = "";

    @b_2("mime_type")
    private String mimeType = "application/x-subrip";

    @b_2("language")
    private String language = "";
    /**
     * Unlike url, mime_type and language, size has no key annotation. It starts at 100000 until
     * setSize is called.
     */
    private long size = 100000;

    public final String getLanguage() {
        return this.language;
    }

    public final k0_2 getMediaItemSubtitleConfiguration() {
        j0_2 builder = new j0_2(Uri.parse(this.url));
        builder.e = this.language;
        builder.a = this.mimeType;
        return new k0_2(builder);
    }

    public final MediaTrack getMediaTrack(long trackId, String localhost) {
        // Tracks that are not SubRip keep their own URL unchanged.
        String trackUrl = this.url;
        // Objects.equals keeps a null MIME type from throwing; null simply counts as not SubRip.
        if (Objects.equals(this.mimeType, "application/x-subrip")) {
            // SubRip subtitles are served through the local server as WebVTT
            String url = this.url;
            byte[] bytes = url.getBytes(Encodings.CHARSET);
            // Flag 0 is Base64.DEFAULT. Changing the flags changes the exact path segment the
            // local server receives.
            String encoded = Base64.encodeToString(bytes, 0);
            // With server base L, the result is L + "/sub/" + Base64(url) + ".vtt".
            trackUrl = localhost + "/sub/" + encoded + ".vtt";
        }
        return new MediaTrack(trackId, 1, trackUrl, (String) null, this.language, (String) null, 1, null, null);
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
