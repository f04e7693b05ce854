package common;

/** Session limits from the settings JSON: custom exception events and stored sessions. */
public final class ScreenHelper {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public ScreenHelper(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
