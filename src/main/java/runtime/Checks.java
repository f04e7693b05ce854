/*
 * Static wrappers let Java code call Kotlin's null-check and lateinit intrinsics and arrayListOf.
 */
package runtime;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin null and lateinit checks for Java callers, forwarded to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        // Throws a NullPointerException that names the parameter when value is null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws UninitializedPropertyAccessException and never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * The varargs array is passed on, so a call with no arguments gives an empty list.
     */
    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
