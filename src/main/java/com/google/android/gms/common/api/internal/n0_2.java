package com.google.android.gms.common.api.internal;

import java.util.Random;

/**
 * The app's per-thread value holders, by kind. Kind 9
 * holds a java.util.Random for each thread.
 */
public final class n0_2 extends ThreadLocal {
    public final int kind;

    public n0_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 9:
                return new Random();
            default:
                return null;
        }
    }
}
