/*
 * Success callback that casts the task result to TopicSyncTask and calls sync() on it only while
 * messaging.e.f() returns true; a result of any other type throws ClassCastException.
 */
package app.media;

import app.bridge.MultiTypeAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenSuccessListener implements OnSuccessListener {
    public final FirebaseMessaging messaging;

    public TokenSuccessListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        TopicSyncTask syncTask = (TopicSyncTask) obj;
        MultiTypeAdapter typeAdapter = FirebaseMessaging.l;
        if (this.messaging.e.f()) {
            syncTask.sync();
        }
    }
}
