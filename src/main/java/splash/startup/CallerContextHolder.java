/*
 * Message that carries a suspend transform, a result object, a StoreState and the caller's
 * execution context together; only the context is null-checked, and the result is stored under its
 * interface type.
 */
package splash.startup;

import checks.NullChecks;

import ctx.ExecutionContext;

import function.SuspendFunction2;

import jobs.CompletableResult;
import jobs.CompletableResultImpl;

public final class CallerContextHolder extends StoreMessage {
    public final SuspendFunction2 handler;
    public final CompletableResult data;
    public final StoreState failure;
    public final ExecutionContext callerContext;

    public CallerContextHolder(SuspendFunction2 handler, CompletableResultImpl data, StoreState failure, ExecutionContext callerContext) {
        NullChecks.checkParameter(callerContext, "callerContext");
        this.handler = handler;
        this.data = data;
        this.failure = failure;
        this.callerContext = callerContext;
    }
}
