package b8;

import android.os.IInterface;

/** A client bound to a remote service: q() the service interface (null when not connected). */
public abstract class e_2 {
    protected IInterface service;

    public IInterface q() {
        if (service == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return service;
    }
}
