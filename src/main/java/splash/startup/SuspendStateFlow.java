/*
 * Continuation frame for h1_2.o: resuming saves the result in value, sets the top bit of label and
 * calls h1_2.o with the held object, two nulls and this frame; iterator and stream hold values for
 * that call.
 */
package splash.startup;

import com.google.android.gms.internal.cast.h1_2;

import coroutine.ContinuationBase;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class SuspendStateFlow extends ContinuationBase {
    public final h1_2 holder;
    public int label;
    public Object value;
    public Iterator iterator;
    public Serializable stream;

    public SuspendStateFlow(h1_2 owner, Continuation continuation) {
        super(continuation);
        this.holder = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return h1_2.o(this.holder, null, null, this);
    }
}
