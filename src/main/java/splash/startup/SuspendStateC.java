/*
 * Continuation frame for InitDataScope.updateData: resuming saves the result in input, sets the
 * top bit of label and calls updateData on the held scope with a null first argument and this
 * frame; other fields hold that method's values.
 */
package splash.startup;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

import lambda.CueStateHolder;

public final class SuspendStateC extends ContinuationBase {
    public final InitDataScope holder;
    public FileDataStore owner;
    public Object input;
    public Object first;
    public Object second;
    public CueStateHolder handler;
    public int label;
    public Object third;

    public SuspendStateC(InitDataScope scope, Continuation continuation) {
        super(continuation);
        this.holder = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.updateData(null, this);
    }
}
