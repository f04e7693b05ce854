package props;

/**
 * Reads an int system property. Bit 4 of defaultsMask means min takes its default (1), bit 8 that
 * max takes its default (Integer.MAX_VALUE).
 */
public final class SystemProps {
    private SystemProps() {
    }

    public static int getInt(String name, int defaultValue, int min, int max, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            min = 1;
        }
        if ((defaultsMask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
