/*
 * Cache key that joins an app version key with a night-mode value, so one resource gets separate
 * cache entries under day and night modes.
 */
package signatures;

import androidx.annotation.NonNull;

import cachekeys.CacheKey;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Cache key of an android.resource image: the night-mode bits of the UI mode and the app version key.
 */
public final class ResourceSignature implements CacheKey {
    public final int nightMode;
    public final Key versionKey;

    public ResourceSignature(int nightMode, Key versionKey) {
        this.nightMode = nightMode;
        this.versionKey = versionKey;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The version key's bytes go in first and nightMode follows as four big-endian bytes; a
        // different order would change the digest and miss the entries already on disk.
        versionKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResourceSignature)) {
            return false;
        }
        ResourceSignature other = (ResourceSignature) o;
        return nightMode == other.nightMode && versionKey.equals(other.versionKey);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; e.g. a versionKey hash of 10 and nightMode 2 give
        // 31*10+2 = 312.
        return 31 * versionKey.hashCode() + nightMode;
    }
}
