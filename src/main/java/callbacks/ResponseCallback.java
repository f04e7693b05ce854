package callbacks;

import http.HttpResponse;

/**
 * Receives the outcome of one HTTP request made through the request queue: the response, or a
 * transport failure (some callers name the failure onError, others onFailure).
 */
public interface ResponseCallback {
    void onResponse(HttpResponse response);

    default void onFailure() {
        onError();
    }

    default void onError() {
    }
}
