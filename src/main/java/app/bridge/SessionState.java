package app.bridge;

/**
 * State of one session.
 */
public class SessionState {
}
