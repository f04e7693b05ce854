package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder proxy: u1() a parcel with the interface token, A5(data, code) a one-way call. */
public class i9_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    /** The remote binder (d) and its interface descriptor (e), as proxies read them. */
    public final IBinder d;
    public final String e;

    public i9_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.d = remote;
        this.e = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel u1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void A5(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
