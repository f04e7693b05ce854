package gmsservice;

import android.os.IBinder;

import com.google.android.gms.internal.ads.i9_2;

/**
 * Proxy of a remote service interface.
 */
public class ServiceProxy extends i9_2 {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
