/*
 * Holds one shared FailedResult, so a failure can be recognised by identity.
 */
package results;

import channel.FailedResult;

/** Shared receive results. */
public final class ResultConstants {
    public static final FailedResult FAILED = new FailedResult();

    private ResultConstants() {
    }
}
