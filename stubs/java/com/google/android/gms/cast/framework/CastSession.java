// Stand-in for the Google Cast SDK's CastSession: the session with the stand-in cast device, its volume (0..1) and its
// remote media client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final CastDevice device;
    private final RemoteMediaClient remoteMediaClient;

    CastSession(String sessionId, CastDevice device) {
        super(sessionId);
        this.device = device;
        this.remoteMediaClient = new RemoteMediaClient();
    }

    public CastDevice getCastDevice() { return device; }
    public RemoteMediaClient getRemoteMediaClient() { return remoteMediaClient; }
    public double getVolume() { return volume; }
    public void setVolume(double volume) { this.volume = Math.max(0.0, Math.min(1.0, volume)); }

    private double volume = 0.5;
}
