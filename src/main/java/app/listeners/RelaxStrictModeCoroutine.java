/*
 * Coroutine body that replaces the StrictMode thread policy with one that permits everything.
 * StrictMode thread policies apply per thread, so only the thread this body runs on is affected.
 * The body never suspends.
 */
package app.listeners;

import android.os.StrictMode;

import functions.SuspendFunction2;

import intrinsics.CoroutineState;

import kotlin.coroutines.Continuation;

import lambdas.SuspendLambdaBase;

import kotlin.Unit;

import results.Results;

import kotlinx.coroutines.CoroutineScope;

public final class RelaxStrictModeCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    @Override
    public final Object invoke(Object param1, Object param2) {
        // A fresh instance is built from the continuation, and its body runs right away with Unit.
        CoroutineScope scope = (CoroutineScope) param1;
        RelaxStrictModeCoroutine c = new RelaxStrictModeCoroutine((Continuation) param2);
        Unit unit = Unit.INSTANCE;
        c.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Continuation create(Object param1, Continuation param2) {
        return new RelaxStrictModeCoroutine(param2);
    }
    @Override
    public final Object invokeSuspend(Object param1) {
        CoroutineState flag = CoroutineState.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the policy changes.
        Results.throwOnFailure(param1);
        StrictMode.ThreadPolicy.Builder policy = new StrictMode.ThreadPolicy.Builder();
        // permitAll() turns off every thread-policy check for the current thread.
        policy.permitAll();
        StrictMode.setThreadPolicy(policy.build());
        return Unit.INSTANCE;
    }
    public RelaxStrictModeCoroutine(Continuation param1) {
        super(2, param1);
    }
}
