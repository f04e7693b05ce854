package com.google.android.gms.internal.measurement;

/** Loads the measurement flags before one is read; the flags here are built in, so nothing is left to load. */
public final class kb_2 {
    private kb_2() {
    }

    public static void a() {
    }
}
