package app.launch;

/**
 * The launch check's callback: told of a failed request (1: bad response, 2: no response).
 */
public interface LaunchCallback {
    void onFailure(int code);
}
