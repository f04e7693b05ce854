package channel;

/** A receive result that holds no element (nothing to take right now). */
public class FailedResult {
}
