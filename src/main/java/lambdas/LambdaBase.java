package lambdas;

import kotlin.jvm.internal.Lambda;

/** Base of the Java-written Kotlin lambdas (kotlin.jvm.internal.Lambda with its arity). */
public abstract class LambdaBase extends Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
