/*
 * Forwards Java callers to Kotlin's standard library: a mutable list built from the given
 * elements, and two null checks that throw when the value is null.
 */
package support;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** The Kotlin list builder and null checks FlutterApplication calls (kotlin.jvm.internal.Intrinsics). */
public final class Checks {
    private Checks() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /**
     * name goes into the exception message when value is null.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
