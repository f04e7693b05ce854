package app.media;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Records whether message notifications may be shown on the app's behalf (the manifest's
 * delegation setting), once per installation, then completes the task.
 */
public final class ProxyNotificationSetup implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final TaskCompletionSource<Void> done;

    public ProxyNotificationSetup(Context context, boolean enabled, TaskCompletionSource<Void> done) {
        this.context = context;
        this.enabled = enabled;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            context.getApplicationContext().getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    .putBoolean("proxy_notification_initialized", true)
                    .putBoolean("proxy_notification_enabled", enabled)
                    .apply();
        } finally {
            done.trySetResult(null);
        }
    }
}
