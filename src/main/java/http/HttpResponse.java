package http;

import okhttp3.Response;

/** An HTTP response as the response callbacks see it: status code, headers and body. */
public class HttpResponse {
    public final int code;
    public final ResponseBody body;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.code = response.code();
        this.body = response.body() == null ? null : new ResponseBody(response.body());
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public String header(String name) {
        return response.header(name);
    }
}
