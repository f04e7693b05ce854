/*
 * Coroutine body started by MediaAdapter.loadItems() on the main dispatcher. When run, it calls
 * notifyDataSetChanged() on the adapter and finishes with Unit. It has no suspension point, so a
 * single invokeSuspend call completes it.
 */
package app.media.view;

import kotlin.coroutines.Continuation;

import lambdas.SuspendLambdaBase;
import coroutinestate.SuspendState;
import functions.SuspendFunction2;
import kotlin.Unit;
import results.ResultChecks;
import tasks.TaskScope;

public final class MediaLoadContinuation extends SuspendLambdaBase implements SuspendFunction2 {
    public final MediaAdapter adapter;

    public MediaLoadContinuation(MediaAdapter adapter, Continuation resume) {
        super(2, resume);
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object value, Continuation resume) {
        return new MediaLoadContinuation(adapter, resume);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {
        // The scope argument is only cast. The body runs at once and its return value is dropped
        // in favour of Unit.
        MediaLoadContinuation block = (MediaLoadContinuation) create((TaskScope) coroutine, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the adapter is touched.
        ResultChecks.throwOnFailure(result);

        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
