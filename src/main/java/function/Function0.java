package function;

/** Kotlin's no-argument function type (kotlin.jvm.functions.Function0). */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
