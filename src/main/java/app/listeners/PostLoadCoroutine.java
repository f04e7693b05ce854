/*
 * Launched by MediaLoadCallback on a main-thread scope after a scan ends, so the list refresh runs
 * on the main thread.
 */
package app.listeners;

import functions.SuspendFunction2;

import intrinsics.CoroutineState;

import io.flutter.app.FlutterActivityEvents;

import kotlin.coroutines.Continuation;

import lambdas.SuspendLambdaBase;

import kotlin.Unit;

import results.Results;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls refreshStreamList() on the events screen once and never suspends.
 */
public final class PostLoadCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Makes a fresh instance bound to the given continuation through create() and runs its body at
     * once with Unit. The scope is passed to create(), which does not use it.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        PostLoadCoroutine cont = (PostLoadCoroutine) this.create((CoroutineScope) param1, (Continuation) param2);
        Unit unit = Unit.INSTANCE;
        cont.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object param1) {
        CoroutineState flag1 = CoroutineState.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value is a failure result, before any screen work.
        Results.throwOnFailure(param1);
        this.events.refreshStreamList();
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation create(Object param1, Continuation param2) {
        // Each new instance keeps the same events screen.
        return new PostLoadCoroutine(this.events, param2);
    }
    public PostLoadCoroutine(FlutterActivityEvents events, Continuation param2) {
        // 2 is the arity passed to the base lambda: scope and continuation.
        super(2, param2);
        this.events = events;
    }
    public final FlutterActivityEvents events;
}
