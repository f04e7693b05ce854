package channel;

/** A receive result of a closed channel, with the cause it was closed with (null: closed normally). */
public final class ClosedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
