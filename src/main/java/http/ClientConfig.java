package http;

import okhttp3.OkHttpClient;

/** The settings of an HTTP client (an okhttp3.OkHttpClient.Builder). */
public final class ClientConfig {
    public final OkHttpClient.Builder builder;

    public ClientConfig(OkHttpClient.Builder builder) {
        this.builder = builder;
    }
}
