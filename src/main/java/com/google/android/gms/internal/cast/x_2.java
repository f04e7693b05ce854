package com.google.android.gms.internal.cast;

import android.os.IInterface;
import android.os.Parcel;

/** Writes a binder interface into a parcel (null writes a null binder). */
public final class x_2 {
    private x_2() {
    }

    public static void d(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
