package app.session;

/** The kind of a SessionEvent. */
public enum SessionEventType {
    SESSION_START
}
