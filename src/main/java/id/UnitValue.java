package id;

/** The single "no value" result (kotlin.Unit), as the decompiled coroutine bodies name it. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
