package common;

import java.util.regex.Pattern;

public final class HostUtil {
    /** Strings that look like an IPv4 or IPv6 address rather than a host name. */
    public static final Pattern ipAddressPattern = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private HostUtil() {
    }
}
