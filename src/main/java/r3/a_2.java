package r3;

/** f(value, name): a parameter that must not be null. */
public final class a_2 {
    private a_2() {
    }

    public static void f(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
