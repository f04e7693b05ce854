/*
 * StoreState that wraps a failure cause; the constructor rejects a null cause.
 */
package splash.startup;

import checks.NullChecks;

public final class FinalFailure extends StoreState {
    public final Throwable cause;

    public FinalFailure(Throwable finalException) {
        this.cause = finalException;
        NullChecks.checkParameter(finalException, "finalException");
    }
}
