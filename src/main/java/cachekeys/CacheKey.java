package cachekeys;

import com.bumptech.glide.load.Key;

/**
 * A Glide cache key.
 */
public interface CacheKey extends Key {
}
