package lambdas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Base of the Java-written Kotlin suspend lambdas (kotlin's SuspendLambda with its arity). */
public abstract class SuspendLambdaBase extends SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
