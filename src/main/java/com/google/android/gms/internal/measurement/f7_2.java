package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset protobuf strings are written in. */
public final class f7_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private f7_2() {
    }
}
