package threads;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine context for blocking IO work (Dispatchers.IO).
 */
public final class IoContext {
    public static final CoroutineDispatcher context = Dispatchers.getIO();

    private IoContext() {
    }
}
