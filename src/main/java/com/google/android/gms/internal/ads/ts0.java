package com.google.android.gms.internal.ads;

import android.os.Build;

/** The platform API level as the ads network-type copy reads it. */
public final class ts0 {
    public static final int a = Build.VERSION.SDK_INT;

    private ts0() {
    }
}
