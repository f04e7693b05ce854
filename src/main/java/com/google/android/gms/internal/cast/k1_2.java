package com.google.android.gms.internal.cast;

/** Builds analytics events from a session: c(session) a builder, a(session, reason) an end event. */
public final class k1_2 {
    public v1_2 c(e1_2 session) {
        w1_2 event = new w1_2();
        event.appId = session.a;
        event.sessionId = session.c;
        event.sequence = ++session.d;
        event.receiverSessionId = session.e;
        return new v1_2(event);
    }

    public w1_2 a(e1_2 session, int reason) {
        w1_2 event = (w1_2) c(session).a();
        event.reason = reason;
        return event;
    }
}
