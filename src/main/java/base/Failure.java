package base;

/** A failed result: the exception in place of a value (kotlin.Result's failure). */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
