package networking;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import callbacks.ResponseCallback;
import http.HttpResponse;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * One GET request built from a RequestBuilder. Run by the RequestQueue; the whole OkHttp response
 * goes to responseListener (responseMode 4), a transport failure to its onFailure.
 */
public final class Request {
    public final RequestBuilder builder;
    public int responseMode;
    public ResponseCallback responseListener;

    public Request(RequestBuilder builder) {
        this.builder = builder;
    }

    private okhttp3.Request toOkHttpRequest() {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(builder.url).get();
        if (builder.userAgent != null) {
            request.header("User-Agent", builder.userAgent);
        }
        for (Map.Entry<String, List<String>> header : builder.headers.entrySet()) {
            for (String value : header.getValue()) {
                request.addHeader(header.getKey(), value);
            }
        }
        if (builder.cachePolicy != null) {
            request.cacheControl(builder.cachePolicy.cacheControl);
        }
        return request.build();
    }

    /** Runs the call on the calling thread and hands the outcome to the listener. */
    public void perform() {
        OkHttpClient client = builder.httpClient != null ? builder.httpClient.client : new OkHttpClient();
        Response response;
        try {
            response = client.newCall(toOkHttpRequest()).execute();
        } catch (IOException | RuntimeException e) {
            if (responseListener != null) {
                responseListener.onFailure();
            }
            return;
        }
        try {
            if (responseListener != null) {
                responseListener.onResponse(new HttpResponse(response));
            }
        } finally {
            response.close();
        }
    }
}
