package functions;

/** Kotlin's one-argument function type (kotlin.jvm.functions.Function1). */
public interface OneArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
