/*
 * Keeps the remote media client of the bound cast session; onEnter and onExit do nothing unless
 * overridden.
 */
package ui.animation.state;

import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class AbstractStateBinder {

    public RemoteMediaClient state;

    public void onEnter() {

    }

    public void onExit() {

    }

    public void bind(CastSession holder) {
        // Binding null clears state.
        state = holder != null ? holder.getRemoteMediaClient() : null;
    }

    public void release() {
        state = null;
    }
}
