package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/** In-process receivers and their filters; ReceiverDispatcher kind 10 hands each broadcast on to them. */
public final class ReceiverRegistry {
    public final Map<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();
}
