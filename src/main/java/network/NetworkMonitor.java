/*
 * Stores the last known online state. currentState queries the system on every call, while
 * connected holds only what update last stored.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is online, refreshed on each connectivity broadcast (ReceiverDispatcher kind 8). */
public final class NetworkMonitor {
    public static final String TAG = "NetworkMonitor";

    public final Context context;
    /**
     * False until update is first called.
     */
    public boolean connected;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public boolean currentState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing ConnectivityManager and no active network count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void update(boolean connected) {
        this.connected = connected;
    }
}
