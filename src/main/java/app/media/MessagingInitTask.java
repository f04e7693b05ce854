/*
 * Runnable that runs one of two Firebase Messaging setup steps, chosen by the mode given at
 * construction. Mode 0 calls i(0L) under the FirebaseMessaging instance's monitor, but only when
 * messaging.e.f() and messaging.j(messaging.f()) both return true and the j field is false. Any
 * other mode reads a flag from the "com.google.firebase.messaging" shared preferences and stops if
 * it is already set. Otherwise it reads the notification delegation setting from the app's
 * manifest meta-data and, on API level 29 or higher, submits a ProxyNotificationSetup job to a new
 * TaskExecutor.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.bridge.MultiTypeAdapter;
import app.concurrent.TaskExecutor;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingInitTask implements Runnable {
    public final int mode;
    public final FirebaseMessaging messaging;

    public MessagingInitTask(FirebaseMessaging messaging, int mode) {
        this.mode = mode;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FirebaseMessaging messaging = this.messaging;
        switch (mode) {
            case 0:
                MultiTypeAdapter typeAdapter = FirebaseMessaging.l;
                if (messaging.e.f() && messaging.j(messaging.f())) {
                    // The j field is read inside the synchronized block, so the read and the i(0L)
                    // call happen under the same monitor as any other code that synchronizes on
                    // this instance.
                    synchronized (messaging) {
                        if (!messaging.j) {
                            messaging.i(0L);
                        }
                    }
                }
                return;
            default:
                Context originalContext = messaging.b;
                Context context = originalContext;
                Context appContext = context.getApplicationContext();
                // If the application context is null, the given context is used instead, so the
                // preferences lookup still has a context to work with.
                if (appContext == null) appContext = context;
                SharedPreferences prefs = appContext.getSharedPreferences("com.google.firebase.messaging", 0);
                boolean alreadyInit = prefs.getBoolean("proxy_notification_initialized", false);
                // A missing key reads as false, so setup continues on first use; a stored true
                // ends the task here.
                if (alreadyInit) return;
                TaskExecutor executor = new TaskExecutor(16);

                // Delegation defaults to true and keeps that value when there is no meta-data, no
                // such key, or the package lookup fails.
                boolean val = true;
                try {
                    Context appCtx = context.getApplicationContext();
                    PackageManager pm = appCtx.getPackageManager();
                    if (pm != null) {
                        // Flag 128 is PackageManager.GET_META_DATA, which appInfo.metaData needs
                        // in order to be filled in.
                        ApplicationInfo appInfo = pm.getApplicationInfo(appCtx.getPackageName(), 128);
                        if (appInfo != null) {
                            Bundle metaData = appInfo.metaData;
                            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                val = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // the default of true stays
                }
                int sdkVal = Build.VERSION.SDK_INT;
                boolean skipInit = val;
                // On API levels below 29 no job is queued and an already completed task is created
                // instead.
                if (sdkVal >= 29) {
                    TaskCompletionSource tcs = new TaskCompletionSource();
                    executor.execute(new ProxyNotificationSetup(context, skipInit, tcs));
                    tcs.getTask();
                } else {
                    Tasks.forResult(null);
                }
                return;
        }
    }
}
