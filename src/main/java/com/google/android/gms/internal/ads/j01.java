package com.google.android.gms.internal.ads;

/**
 * Callback of a future: d with its value, n with its failure.
 */
public interface j01 {
    void d(Object value);

    void n(Throwable error);
}
