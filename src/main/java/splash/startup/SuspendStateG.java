/*
 * Continuation frame for readFromFile on the held store: resuming saves the result in value, sets
 * the top bit of label and re-enters readFromFile with this frame; the stream field can hold a
 * FileInputStream meanwhile.
 */
package splash.startup;

import coroutine.ContinuationBase;

import java.io.FileInputStream;

import kotlin.coroutines.Continuation;

public final class SuspendStateG extends ContinuationBase {
    public final FileDataStore holder;
    public int label;
    public Object value;
    public FileDataStore owner;
    public FileInputStream stream;

    public SuspendStateG(FileDataStore store, Continuation continuation) {
        super(continuation);
        this.holder = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.readFromFile(this);
    }
}
