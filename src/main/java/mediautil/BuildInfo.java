package mediautil;

import android.os.Build;

/** The platform API level the network-type checks compare against. */
public final class BuildInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
