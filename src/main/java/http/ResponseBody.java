package http;

import java.io.IOException;

/** The body of an HttpResponse, read once. */
public class ResponseBody {
    private final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public byte[] bytes() throws IOException {
        return body.bytes();
    }

    public okio.BufferedSource source() {
        return body.source();
    }

    /** The Content-Type with its charset parameter, or null when the response names none. */
    public httpclient.MediaType contentType() {
        okhttp3.MediaType type = body.contentType();
        return type == null ? null : new httpclient.MediaType(type.toString(), type.parameter("charset"));
    }
}
