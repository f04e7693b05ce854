/*
 * Keeps a volatile flag saying whether the device has a connected network. r_2 sets it from
 * isConnected, running on the shared executor.
 */
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Image-loader connectivity state before API 24, refreshed off the main thread (ReceiverDispatcher kind 9). */
public final class s_2 {
    /**
     * A single thread shared by every instance, so refreshes run one at a time, in the order they
     * were submitted.
     */
    public static final Executor i = Executors.newSingleThreadExecutor();

    public final Context context;
    public volatile boolean connected;

    public s_2(Context context) {
        this.context = context;
    }

    boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and a missing active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
