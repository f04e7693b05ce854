package context;

/**
 * The context handed to a dispatcher with each task (kotlin.coroutines.CoroutineContext in the library).
 */
public interface ExecutionContext {
}
