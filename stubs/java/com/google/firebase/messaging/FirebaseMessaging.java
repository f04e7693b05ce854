// Stand-in for Firebase Cloud Messaging (no Google services here): token calls complete locally.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

import app.bridge.MultiTypeAdapter;

public class FirebaseMessaging {
    /** The messaging transport hook the merged callers read; none here. */
    public static MultiTypeAdapter l;

    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    /** The application context (from FirebaseApp; null before it is initialised). */
    public final Context b = FirebaseApp.getInstance() == null ? null : FirebaseApp.getInstance().getApplicationContext();
    /** Auto-init state: f() tells whether auto-init is on. */
    public final AutoInit e = new AutoInit();
    /** Whether a token sync is scheduled or running. */
    public boolean j;

    public static final class AutoInit {
        public boolean f() {
            return true;
        }
    }

    /** The current token, without starting a sync. */
    public String f() {
        return token;
    }

    /** Whether the given token needs a refresh: only a missing one does. */
    public boolean j(Object currentToken) {
        return currentToken == null;
    }

    /** Schedules a token sync after the delay; the token is local, so it is done at once. */
    public synchronized void i(long delaySeconds) {
        j = false;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** This installation's token, completed at once. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** Auto-init is on, as by default. */
    public boolean isAutoInitEnabled() {
        return true;
    }

    /** blockingGetToken: this installation's locally made token. */
    public String a() {
        return token;
    }
}
