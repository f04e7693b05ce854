package networking;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import http.CachePolicy;
import http.ConfiguredClient;

/** The settings of one GET request: URL, client, user agent, headers, cache rule and executor. */
public final class RequestBuilder {
    public final String url;
    public ConfiguredClient httpClient;
    public String userAgent;
    public final HashMap<String, List<String>> headers = new HashMap<>();
    public ExecutorService executor;
    public CachePolicy cachePolicy;

    public RequestBuilder(String url) {
        this.url = url;
    }
}
