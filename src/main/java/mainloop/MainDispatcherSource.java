/*
 * Looks up the main-thread coroutine dispatcher once, when the class loads, and keeps it in a
 * public constant.
 */
package mainloop;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The main-thread coroutine dispatcher (Dispatchers.Main).
 */
public final class MainDispatcherSource {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainDispatcherSource() {
    }
}
