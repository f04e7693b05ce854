/*
 * Java wrappers around Kotlin's Intrinsics null and lateinit checks. Each method passes its
 * arguments straight through, so the name or expression given here is what the thrown exception
 * reports.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin null checks for Java callers, forwarded to kotlin.jvm.internal.Intrinsics.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        // Unlike the other checks, this one takes no name or expression to report.
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
