package http;

import okhttp3.OkHttpClient;

/** An HTTP client built from a ClientConfig. */
public final class ConfiguredClient {
    public final OkHttpClient client;

    public ConfiguredClient(ClientConfig config) {
        this.client = config.builder.build();
    }
}
