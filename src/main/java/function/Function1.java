package function;

/** Kotlin's one-argument function type (kotlin.jvm.functions.Function1). */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
