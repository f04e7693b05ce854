package com.google.android.gms.internal.cast;

/** Session details of an analytics event: resumed flag and start reason. */
public final class r1_2 {
    public boolean resumed;
    public int reason;

    /** A builder of details, starting from the given details (or empty ones). */
    public static d5_2 m(Object details) {
        r1_2 copy = new r1_2();
        if (details instanceof r1_2) {
            copy.resumed = ((r1_2) details).resumed;
            copy.reason = ((r1_2) details).reason;
        }
        return new d5_2(copy);
    }

    public static void q(r1_2 details, boolean resumed) {
        details.resumed = resumed;
    }

    public static void s(r1_2 details, int reason) {
        details.reason = reason;
    }
}
