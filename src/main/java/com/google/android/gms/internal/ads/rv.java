package com.google.android.gms.internal.ads;

/** An outlined hashCode step (library glue): (acc + text.hashCode()) * mult. */
public final class rv {
    private rv() {
    }

    public static int m(String text, int acc, int mult) {
        return (acc + text.hashCode()) * mult;
    }
}
