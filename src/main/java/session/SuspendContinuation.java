/*
 * invokeSuspend stores the resumption value in result, marks labelBits, and re-enters the owner's
 * collectSubscribers with this same object, so the iterator, entry, mutex and maps saved in its
 * fields carry over.
 */
package session;

import java.util.Iterator;
import java.util.Map;

import coroutine.ContinuationBase;
import kotlin.coroutines.Continuation;
import sync.Mutex;

// Holds the suspended state of ViewModelFactory.collectSubscribers between resumptions.
public final class SuspendContinuation extends ContinuationBase {
    public Iterator iterator;

    public DependencyKey entry;

    public Mutex mutex;

    public Map dependencies;

    public Map subscribers;

    public Object value;

    public Object result;

    public int labelBits;

    public final ViewModelFactory owner;

    public SuspendContinuation(ViewModelFactory viewModelFactory, Continuation continuation) {
        super(continuation);
        this.owner = viewModelFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit and keeps the lower bits; for example, labelBits 1 becomes
        // 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.collectSubscribers(this);
    }
}
