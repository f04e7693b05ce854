package subscribers;

import session.SessionDetails;

/**
 * Something told when the session changes.
 */
public interface Subscriber {
    void onSessionChanged(SessionDetails details);
}
