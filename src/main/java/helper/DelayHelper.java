package helper;

/**
 * The app's hidden string constants pass through here. Their values are not part of the sources
 * (the call sites hold ""), so each is returned as it is given.
 */
public final class DelayHelper {
    private DelayHelper() {
    }

    public static String resolve(String value) {
        return value;
    }
}
