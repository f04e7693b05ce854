package session;

/**
 * Names a session subscriber.
 */
public enum DependencyKey {
    CRASHLYTICS,
    PERFORMANCE
}
