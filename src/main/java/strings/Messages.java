package strings;

/** Message text built from parts, e.g. "index: 3, size: 2". */
public final class Messages {
    private Messages() {
    }

    public static String format(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }
}
