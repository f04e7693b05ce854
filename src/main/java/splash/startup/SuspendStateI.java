/*
 * Continuation frame for transformAndWrite on the held store: resuming saves the result in value,
 * sets the top bit of label and calls transformAndWrite with this frame first and two nulls.
 */
package splash.startup;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class SuspendStateI extends ContinuationBase {
    public final FileDataStore holder;
    public FileDataStore owner;
    public Object first;
    public int label;
    public Object value;
    public Object second;

    public SuspendStateI(FileDataStore store, Continuation continuation) {
        super(continuation);
        this.holder = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.transformAndWrite(this, null, null);
    }
}
