package platform;

/**
 * The Android SDK level the code runs on, or null off Android.
 */
public final class SdkVersionHolder {
    public static final Integer sdkVersion = read();

    private SdkVersionHolder() {
    }

    private static Integer read() {
        try {
            return (Integer) Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
