package util;

import java.util.Arrays;
import java.util.List;

/** Read-only list of the given elements. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return Arrays.asList(elements);
    }
}
