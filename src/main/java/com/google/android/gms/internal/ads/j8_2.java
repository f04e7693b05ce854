package com.google.android.gms.internal.ads;

/** An ads screen-state target of ReceiverDispatcher kind 12: d() marks the screen state as changed. */
public final class j8_2 {
    public int changes;

    public void d() {
        changes++;
    }
}
