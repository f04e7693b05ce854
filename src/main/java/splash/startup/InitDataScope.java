package splash.startup;

import function.SuspendFunction2;

import kotlin.coroutines.Continuation;

/** What the start-up migrations of a FileDataStore may do: update its value. */
public final class InitDataScope {
    public final FileDataStore store;

    public InitDataScope(FileDataStore store) {
        this.store = store;
    }

    public Object updateData(SuspendFunction2 transform, Continuation continuation) {
        return store.transformAndWrite(continuation, transform, null);
    }
}
