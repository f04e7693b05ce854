/*
 * Turns a CachePolicyBuilder into an OkHttp CacheControl once, at construction.
 */
package http;

import okhttp3.CacheControl;

/** A request's cache rule (okhttp3.CacheControl). */
public final class CachePolicy {
    public final CacheControl cacheControl;

    public CachePolicy(CachePolicyBuilder builder) {
        CacheControl.Builder control = new CacheControl.Builder();
        if (builder.noCache) {
            control.noCache();
        }
        // Without noCache, the result has no directives set.
        this.cacheControl = control.build();
    }
}
