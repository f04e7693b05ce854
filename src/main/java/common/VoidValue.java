package common;

import kotlin.Unit;

/** Kotlin's Unit value, returned by the lambdas. */
public final class VoidValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidValue() {
    }
}
