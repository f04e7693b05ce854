package com.google.android.gms.internal.cast;

/** A builder of session details: d the details being built, c() begins an edit, a() builds. */
public final class d5_2 {
    public Object d;
    private boolean editing;

    public d5_2(r1_2 details) {
        this.d = details;
    }

    public void c() {
        editing = true;
    }

    public Object a() {
        editing = false;
        return d;
    }
}
