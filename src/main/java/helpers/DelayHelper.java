package helpers;

import android.os.Bundle;

/**
 * Keeps the cast status-code to reason-code map that cast analytics receives as a bundle entry.
 */
public final class DelayHelper {
    public static volatile Bundle statusCodeMap;

    private DelayHelper() {
    }

    public static void applyBundle(Bundle bundle, String key) {
        if (bundle != null && bundle.containsKey(key)) {
            statusCodeMap = bundle.getBundle(key);
        }
    }
}
