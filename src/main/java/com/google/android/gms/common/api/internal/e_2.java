package com.google.android.gms.common.api.internal;

/** An API client's connection state, told of connects and suspensions. */
public class e_2 {
    public boolean connected;
    public int lastSuspendCause;

    public void I(int cause) {
        connected = false;
        lastSuspendCause = cause;
    }

    public void onConnected() {
        connected = true;
    }
}
