/*
 * Keeps an activity so that a later load failure can call the manager's onFullScreenLoadFailed
 * with it.
 */
package ads;

import android.app.Activity;

public final class AdShowRequest {

    public final AdManager manager;
    public final Activity activity;

    public AdShowRequest(AdManager adManager, Activity activity) {
        this.manager = adManager;
        this.activity = activity;
    }

    public final void show() {
        this.manager.onFullScreenLoadFailed(this.activity);
    }
}
