package castlog;

/**
 * Reports cast status codes to analytics.
 */
public class CastStatusReporter {
}
