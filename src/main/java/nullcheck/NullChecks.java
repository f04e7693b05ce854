/*
 * Static wrappers that forward to Kotlin's Intrinsics. They throw when a parameter or expression
 * value is null, or when a lateinit property is read before it is set.
 */
package nullcheck;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin null and lateinit checks for Java callers, forwarded to kotlin.jvm.internal.Intrinsics.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, reporting propertyName as the unset property.
     */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
