// Stand-in for the Google Cast SDK's SessionManager: holds the current cast session and tells its listeners.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession current;
    private final CastContext castContext;

    SessionManager(CastContext castContext) { this.castContext = castContext; }

    public CastSession getCurrentCastSession() { return current; }

    /**
     * Ignores type; the Cast SDK calls a listener only for sessions of the class it was added
     * with.
     */
    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        if (!listeners.contains(listener)) listeners.add((SessionManagerListener<CastSession>) listener);
    }

    void start(CastSession session) {
        for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionStarting(session);
        current = session;
        castContext.sessionChanged();
        for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionStarted(session, session.getSessionId());
    }
}
