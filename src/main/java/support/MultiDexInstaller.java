package support;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

/**
 * The secondary-dex installation of pre-Lollipop devices. The app runs on API 21 and up, where ART
 * loads every dex file of the APK itself, so the VM always supports multidex here.
 */
public final class MultiDexInstaller {
    /** The APKs already installed in this process. */
    public static final HashSet<String> installedApks = new HashSet<>();

    /** Whether the VM loads secondary dex files itself (ART, VM version 2.1 and up). */
    public static final boolean vmSupportsMultiDex = supportsMultiDex(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    static boolean supportsMultiDex(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    /** Records the APK; a VM without multidex support is older than this app's minimum SDK. */
    public static void install(Context context, File sourceApk, File dataDir) {
        installedApks.add(sourceApk.getPath());
    }
}
