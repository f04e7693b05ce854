package com.google.android.gms.internal.ads;

/**
 * An overlay event: its code a and its asset JSON b.
 */
public final class su0 {
    public final int a;
    public final String b;

    public su0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
