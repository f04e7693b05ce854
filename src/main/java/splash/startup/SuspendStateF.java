/*
 * Continuation frame for readStateOrThrow on the held store: resuming puts the result in value,
 * sets the top bit of label and calls readStateOrThrow again with this frame.
 */
package splash.startup;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class SuspendStateF extends ContinuationBase {
    public final FileDataStore holder;
    public FileDataStore owner;
    public Object value;
    public int label;

    public SuspendStateF(FileDataStore store, Continuation continuation) {
        super(continuation);
        this.holder = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.readStateOrThrow(this);
    }
}
