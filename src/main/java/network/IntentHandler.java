package network;

import android.content.Intent;

/** Gets each broadcast ReceiverDispatcher kind 7 receives. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
