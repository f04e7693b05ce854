package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import callbacks.ResponseCallback;
import http.HttpResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One POST request built from a PostRequestBuilder, run by the RequestQueue. The whole response
 * (requestType 4), its body already read, goes to the listener on the main thread; a transport
 * failure goes to its onFailure there.
 */
public final class NetworkRequest {
    public final PostRequestBuilder builder;
    public int requestType;
    public ResponseCallback listener;

    private final Handler main = new Handler(Looper.getMainLooper());

    public NetworkRequest(PostRequestBuilder builder) {
        this.builder = builder;
    }

    private okhttp3.Request toOkHttpRequest() {
        MediaType type = builder.contentType == null ? null : MediaType.parse(builder.contentType);
        RequestBody body = RequestBody.create(builder.body == null ? "" : builder.body, type);
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(builder.url).post(body).tag(builder.tag);
        for (Map.Entry<String, List<String>> header : builder.headers.entrySet()) {
            // A header without a name cannot be sent.
            if (header.getKey() == null || header.getKey().isEmpty()) {
                continue;
            }
            for (String value : header.getValue()) {
                request.addHeader(header.getKey(), value);
            }
        }
        if (builder.cacheControl != null) {
            request.cacheControl(builder.cacheControl.cacheControl);
        }
        return request.build();
    }

    /** Runs the call on the calling thread and hands the outcome to the listener. */
    public void perform() {
        OkHttpClient client = builder.httpClient != null ? builder.httpClient.client : new OkHttpClient();
        Response response;
        try (Response raw = client.newCall(toOkHttpRequest()).execute()) {
            ResponseBody body = raw.body();
            ResponseBody read = body == null ? null : ResponseBody.create(body.bytes(), body.contentType());
            response = raw.newBuilder().body(read).build();
        } catch (IOException | RuntimeException e) {
            main.post(() -> {
                if (listener != null) {
                    listener.onFailure();
                }
            });
            return;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onResponse(new HttpResponse(response));
            }
        });
    }
}
