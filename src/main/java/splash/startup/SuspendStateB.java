/*
 * Continuation frame for the store's readAndInit: resuming saves the result in input, sets the top
 * bit of label and re-enters readAndInit with this frame. The remaining fields, including an
 * iterator and a stream, hold values for that method.
 */
package splash.startup;

import coroutine.ContinuationBase;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class SuspendStateB extends ContinuationBase {
    public final FileDataStore holder;
    public FileDataStore owner;
    public InitDataScope source;
    public Object input;
    public Iterator iterator;
    public int label;
    public Object extra;
    public Object value;
    public Serializable stream;

    public SuspendStateB(FileDataStore store, Continuation continuation) {
        super(continuation);
        this.holder = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.readAndInit(this);
    }
}
