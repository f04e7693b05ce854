// Stand-in for the Google Cast SDK's SessionManager: holds the current cast session and tells its listeners.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession current;
    private final CastContext castContext;

    SessionManager(CastContext castContext) { this.castContext = castContext; }

    public Session getCurrentSession() { return current; }
    public CastSession getCurrentCastSession() { return current; }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        if (!listeners.contains(listener)) listeners.add((SessionManagerListener<CastSession>) listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        listeners.remove(listener);
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) return;
        for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionEnding(session);
        if (stopCasting && session.getRemoteMediaClient() != null) session.getRemoteMediaClient().stop();
        session.connected = false;
        current = null;
        for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionEnded(session, 0);
        castContext.sessionChanged();
    }

    void start(CastSession session) {
        for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionStarting(session);
        current = session;
        castContext.sessionChanged();
        for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionStarted(session, session.getSessionId());
    }
}
