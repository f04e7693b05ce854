package http;

/** Builds a CachePolicy (okhttp3.CacheControl.Builder): noCache asks the network, never the cache. */
public final class CachePolicyBuilder {
    public boolean noCache;
}
