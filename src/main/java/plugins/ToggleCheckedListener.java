/*
 * Sets up the shared cast context and media router, registers itself for cast session events, and
 * tracks the current session from those events. getCastContext returns null until start succeeds.
 * A RuntimeException during setup also leaves it null, while mediaRouter and session keep whatever
 * was assigned before the throw.
 */
package plugins;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import io.flutter.app.FlutterApplication;

/**
 * The app's cast registry: the shared CastContext, the media router and the current cast session.
 * FlutterApplication starts it; without the Cast framework the context stays null.
 */
public final class ToggleCheckedListener implements SessionManagerListener<CastSession> {
    public final FlutterApplication application;
    public CastContext castContext;
    public MediaRouter mediaRouter;
    public CastSession session;

    public ToggleCheckedListener(FlutterApplication application) {
        this.application = application;
    }

    public void start() {
        try {
            // A RuntimeException from any of these four steps lands in the catch, which resets
            // only castContext.
            castContext = CastContext.getSharedInstance(application);
            mediaRouter = MediaRouter.getInstance(application);
            // Registering before reading the current session means later start and end events keep
            // the session field current.
            castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
            // Picks up a session already running before registration, which no start or resume
            // callback would report.
            session = castContext.getSessionManager().getCurrentCastSession();
        } catch (RuntimeException e) {
            castContext = null;
        }
    }

    public CastContext getCastContext() {
        return castContext;
    }

    /**
     * Starting, ending, resuming and suspension leave session unchanged. Only a completed start or
     * resume sets it, and a failure or end clears it.
     */
    @Override public void onSessionStarting(CastSession s) { }
    @Override public void onSessionStarted(CastSession s, String sessionId) { session = s; }
    @Override public void onSessionStartFailed(CastSession s, int error) { session = null; }
    @Override public void onSessionEnding(CastSession s) { }
    @Override public void onSessionEnded(CastSession s, int error) { session = null; }
    @Override public void onSessionResuming(CastSession s, String sessionId) { }
    @Override public void onSessionResumed(CastSession s, boolean wasSuspended) { session = s; }
    @Override public void onSessionResumeFailed(CastSession s, int error) { session = null; }
    @Override public void onSessionSuspended(CastSession s, int reason) { }
}
