package function;

/** A two-argument suspend function (value, continuation), as kotlin.jvm.functions.Function2. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
