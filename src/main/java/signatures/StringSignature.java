/*
 * Cache key whose equality, hash and disk-digest input all come from one string.
 */
package signatures;

import androidx.annotation.NonNull;

import cachekeys.CacheKey;

import java.security.MessageDigest;

/**
 * A cache key made of one string, such as the app's version code.
 */
public final class StringSignature implements CacheKey {
    public final String value;

    public StringSignature(String value) {
        this.value = value;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is not declared in this class but inherited; the string's bytes in that charset
        // are the whole digest input.
        messageDigest.update(value.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by string content, not by instance.
        return o instanceof StringSignature && value.equals(((StringSignature) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
