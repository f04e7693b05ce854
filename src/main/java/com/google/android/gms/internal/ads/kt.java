package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The messaging background sync that waits for connectivity (ReceiverDispatcher kind 16):
 * a() its context, b() whether the device is online; run() performs the sync.
 */
public final class kt implements Runnable {
    private final Context context;
    private final Runnable sync;

    public kt(Context context, Runnable sync) {
        this.context = context;
        this.sync = sync;
    }

    public Context a() {
        return context;
    }

    public boolean b() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        sync.run();
    }
}
