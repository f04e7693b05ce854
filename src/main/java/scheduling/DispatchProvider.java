package scheduling;

import dispatch.Dispatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The shared background dispatcher (Dispatchers.Default) as a task executor.
 */
public final class DispatchProvider {
    public static final Dispatcher dispatcher =
        task -> Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, (Runnable) task);

    private DispatchProvider() {
    }
}
