package functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function (receiver, continuation) as kotlinx.coroutines launches it.
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
