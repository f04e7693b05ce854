// Stand-in for the Google Cast SDK's MediaTrack: one text/audio/video track of a cast media item.
package com.google.android.gms.cast;

public final class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int SUBTYPE_SUBTITLES = 1;

    /**
     * Only contentId has a getter in this stub; the Cast SDK's MediaTrack also has getId, getType,
     * getName and getSubtype.
     */
    private final long id;
    private final int type;
    private String contentId;
    private String name;
    private int subtype;

    MediaTrack(long id, int type) { this.id = id; this.type = type; }

    public String getContentId() { return contentId; }

    public static class Builder {
        private final MediaTrack track;

        public Builder(long trackId, int trackType) { track = new MediaTrack(trackId, trackType); }
        public Builder setContentId(String contentId) { track.contentId = contentId; return this; }
        public Builder setName(String name) { track.name = name; return this; }
        public Builder setSubtype(int subtype) { track.subtype = subtype; return this; }
        public MediaTrack build() { return track; }
    }
}
