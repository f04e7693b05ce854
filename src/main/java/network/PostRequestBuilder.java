package network;

import java.util.HashMap;
import java.util.List;

import http.CachePolicy;
import http.ConfiguredClient;

/** The settings of one POST request: URL, client, tag, headers, body and its type, cache rule. */
public final class PostRequestBuilder {
    public final String url;
    public ConfiguredClient httpClient;
    public Object tag;
    public final HashMap<String, List<String>> headers = new HashMap<>();
    public String contentType;
    public String body;
    public CachePolicy cacheControl;

    public PostRequestBuilder(String url) {
        this.url = url;
    }
}
