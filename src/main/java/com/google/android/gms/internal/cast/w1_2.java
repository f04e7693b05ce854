package com.google.android.gms.internal.cast;

/** One cast analytics event: session ids, sequence number and details. */
public final class w1_2 {
    public String appId;
    public long sessionId;
    public int sequence;
    public String receiverSessionId;
    public int reason;
    public r1_2 details;

    public static void q(w1_2 event, r1_2 details) {
        event.details = details;
    }
}
