package jobs;

/** A result that is completed once, with a value or a failure (kotlinx CompletableDeferred). */
public interface CompletableResult {
    boolean complete(Object value);

    boolean completeExceptionally(Throwable failure);
}
