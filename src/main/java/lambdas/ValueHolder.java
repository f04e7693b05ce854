package lambdas;

/** A mutable reference shared between a lambda and its creator (Kotlin's Ref.ObjectRef). */
public class ValueHolder {
    public Object value;
}
