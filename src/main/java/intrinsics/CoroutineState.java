package intrinsics;

/** The marker a suspend function returns when it has suspended. */
public enum CoroutineState {
    COROUTINE_SUSPENDED
}
