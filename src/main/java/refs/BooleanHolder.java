package refs;

/**
 * A mutable boolean shared between a callback and the code that reads it later.
 */
public final class BooleanHolder {
    public boolean value;
}
