/*
 * A single shared instance; the private constructor stops other code from creating more, and
 * toString gives a fixed name.
 */
package context;

/**
 * The context that carries nothing.
 */
public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public String toString() {
        return "EmptyContext";
    }
}
