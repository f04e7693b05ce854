/*
 * Continuation frame for FileDataStore.handleUpdate: on resume it saves the result in value, sets
 * the top bit of label and calls handleUpdate again with the store, null and this frame; the other
 * fields hold values for that method.
 */
package splash.startup;

import coroutine.ContinuationBase;

import jobs.CompletableResult;

import kotlin.coroutines.Continuation;

public final class SuspendStateA extends ContinuationBase {
    public final FileDataStore holder;
    public Object pending;
    public FileDataStore owner;
    public CompletableResult step;
    public Object value;
    public int label;

    public SuspendStateA(FileDataStore store, Continuation continuation) {
        super(continuation);
        this.holder = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return FileDataStore.handleUpdate(this.holder, null, this);
    }
}
