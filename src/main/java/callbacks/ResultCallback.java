package callbacks;

/** Receives one result (Kotlin's one-argument function type, kotlin.jvm.functions.Function1). */
public interface ResultCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
