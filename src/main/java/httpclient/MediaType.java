package httpclient;

/** A response's Content-Type and the charset it names (null when it names none). */
public final class MediaType {
    public final String mediaType;
    public final String charsetName;

    public MediaType(String mediaType, String charsetName) {
        this.mediaType = mediaType;
        this.charsetName = charsetName;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
