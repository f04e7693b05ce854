package diskcache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache strategy of the poster requests: Glide's automatic strategy.
 */
public final class CacheStrategy {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private CacheStrategy() {
    }
}
