// Stand-in for the Google Cast SDK's CastSession: the session with the stand-in cast device and its remote media client.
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
    public RemoteMediaClient getRemoteMediaClient() { return connected ? remoteMediaClient : null; }
    public double getVolume() { return remoteMediaClient.getMediaStatus() == null ? volume : remoteMediaClient.getMediaStatus().getStreamVolume(); }
    public void setVolume(double volume) {
        this.volume = volume;
        remoteMediaClient.setStreamVolume(volume);
    }

    private double volume = 0.5;
}
