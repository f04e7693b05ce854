package com.google.android.gms.internal.cast;

/** A builder of one analytics event: d the event, d() its details, e(details) sets them, c() begins an edit, a() builds. */
public final class v1_2 {
    public Object d;

    public v1_2(w1_2 event) {
        this.d = event;
    }

    public Object d() {
        return ((w1_2) d).details;
    }

    public void c() {
    }

    public void e(r1_2 details) {
        ((w1_2) d).details = details;
    }

    public Object a() {
        return d;
    }
}
