package mediautil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the current network type (0 unknown, 1 offline, 2 Wi-Fi, 3 2G, 4 3G, 5 4G, 6 cellular,
 * 7 ethernet, 8 other, 9 5G SA, 10 5G NSA) that ReceiverDispatcher kind 1 reports, and tells its
 * listeners when it changes.
 */
public final class ConnectivityReporter {
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public static void report(int networkType, ConnectivityReporter reporter) {
        synchronized (reporter) {
            if (reporter.networkType == networkType) return;
            reporter.networkType = networkType;
        }
        for (Listener l : reporter.listeners) l.onNetworkTypeChanged(networkType);
    }
}
