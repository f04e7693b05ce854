package com.google.android.gms.internal.ads;

/** An ads visibility target of ReceiverDispatcher kind 13: c(reason) records why it was re-checked. */
public final class r9_2 {
    public int lastReason;

    public void c(int reason) {
        lastReason = reason;
    }
}
