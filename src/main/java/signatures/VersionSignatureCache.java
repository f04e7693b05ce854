package signatures;

import java.util.concurrent.ConcurrentHashMap;

/**
 * App-version cache keys by package name, shared by every resource request.
 */
public final class VersionSignatureCache {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();

    private VersionSignatureCache() {
    }
}
