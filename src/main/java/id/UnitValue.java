package id;

/** The single "no value" result (kotlin.Unit) of the coroutine bodies. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
