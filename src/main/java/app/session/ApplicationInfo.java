package app.session;

/** The application a session belongs to (library glue for SessionEvent). */
public final class ApplicationInfo {
}
